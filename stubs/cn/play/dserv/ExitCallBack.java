// Stand-in for the carrier service's answer to the exit dialog (not rebuilt).
package cn.play.dserv;

public interface ExitCallBack {
    void exit();

    void cancel();
}
