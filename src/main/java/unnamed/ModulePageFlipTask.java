package unnamed;

import android.os.Message;

import com.valrador.client2783702.component.ModulePageLayout;

import java.util.TimerTask;

/**
 * 模块页面翻转任务
 */
public final class ModulePageFlipTask extends TimerTask {

    /** 模块页面布局句柄 */
    private ModulePageLayout layout;

    public ModulePageFlipTask(ModulePageLayout lmg) {
        layout = lmg;
    }

    /**
     * 消息发送处理
     */
    public final void run() {
        // Runs on the timer thread. The message moves the flip onto the handler's thread.
        Message message = new Message();
        message.what = 1;
        layout.flipHandler.sendMessage(message);
    }
}
