// 替身：支付 SDK 的退出回调接口。
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
