/*
 * Moves the personal center header in small steps. The background pass splits a total distance
 * into steps of a signed size and publishes one step every 10 ms. Each UI-thread update offsets
 * the header by one step.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

public final class ProgressAnimTask extends AsyncTask<Integer, Integer, Void> {

    private WeShopPersonalCenterView view;

    ProgressAnimTask(WeShopPersonalCenterView personalCenterView) {
        this.view = personalCenterView;
    }

    @Override
    protected Void doInBackground(Integer... params) {
        return runProgress(params);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // The values are total, signed step and step number. tmp is what remains after this step,
        // and a negative tmp shortens the final offset: for example, 25, -10, 3 gives tmp -5 and
        // an offset of -5.
        int tmp = (values[0] - Math.abs(values[1]) * values[2]);
        int tmp1;

        if (values[1] < 0) {
            tmp1 = (tmp > 0 ? values[1] : -(Math.abs(values[1]) - Math.abs(tmp)));
        } else {
            tmp1 = (tmp > 0 ? values[1] : (Math.abs(values[1]) - Math.abs(tmp)));
        }

        WeShopPersonalCenterView.offsetHeaderImage(view, tmp1);
    }

    @Override
    protected void onPreExecute() {
        // 设置线程优先级
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    private Void runProgress(Integer... params) {
        // The step count is the division rounded up, for example 3 for 25 and -10. A zero step
        // size throws ArithmeticException.
        int tmp = params[0] / Math.abs(params[1]);
        if (params[0] % Math.abs(params[1]) != 0) {
            tmp++;
        }

        for (int i = 0; i < tmp; i++) {
            publishProgress(params[0], params[1], (i + 1));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
};
