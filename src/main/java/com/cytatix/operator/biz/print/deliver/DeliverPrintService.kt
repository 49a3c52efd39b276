/*
 * Runs deliver-surface print jobs in a started service. An intent carrying a key from
 * DeliverPrintUtils arrives in onStartCommand, and the job is built and sent on a private handler
 * thread: the Base64 strings stored under that key are decoded into images and passed, with the
 * deliver printer and template, to a driver made for that printer. Job status events come back
 * through EventBus, which the service listens to between onCreate and onDestroy. Events that carry
 * a job raise a toast for some statuses and update a floating status window on the main thread.
 */
package com.cytatix.operator.biz.print.deliver

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.util.Base64
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.manager.HandlerThreadProvider
import com.cytatix.operator.manager.PrintManager2.JobStatusEvent
import com.cytatix.operator.manager.PrintManager2.PrintTask
import com.cytatix.operator.manager.PrintManager2.PrinterDriverFactory
import com.cytatix.operator.pojo.PrintJob
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.floatwindow.PrintFloatView
import com.paifa.operator.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DeliverPrintService : Service() {
    /**
     * Background thread that runs sendPrintJob; quitSafely in onDestroy lets messages already due
     * finish and drops later ones.
     */
    lateinit var handlerThread: HandlerThread
    lateinit var handler: Handler
    lateinit var mainHandler: Handler

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        handlerThread = HandlerThreadProvider.getInstance().createHandlerThread(DeliverPrintService::class.java.simpleName)
        handler = Handler(handlerThread.looper)
        mainHandler = Handler(Looper.getMainLooper())
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        handlerThread.quitSafely()
    }

    private fun dispatchIntent(intent: Intent?) {
        if (intent != null) {
            // A null intent, as a restarted service can receive, starts no job.
            handler.post { sendPrintJob(intent) }
        }
    }

    private fun postStatus(status: PrintJob.JobStatus) {
        // By default EventBus calls onPrintEvent on the thread that posted the event, so the
        // window update is moved onto the main looper.
        mainHandler.post { showFloatWindow(this, status) }
    }

    private var floatView
            : PrintFloatView? = null

    companion object{
        /**
         * The job's id is the current time and it starts as PENDING; if nothing is stored under
         * the intent's key, the method returns before any driver is created.
         */
        private fun sendPrintJob(intent: Intent) {
            val printManager = DIProvider.stockManager.getPrintManager()
            val printer = printManager.getDeliverPrinter()
            val job = PrintJob(
                System.currentTimeMillis(), printManager.getDeliverTemplate(), printer,
                PrintJob.JobStatus.PENDING, null, false, 0
            )
            job.jobType = PrintJob.JobType.DELIVER_SURFACE

            // takeInfo removes the entry, so a key prints at most once; a missing extra reads as
            // 0.
            val reference = DeliverPrintUtils.instance.takeInfo(intent.getLongExtra("print_info", 0)) ?: return

            // Each string is decoded with Base64.DEFAULT into the slot with the same index, so a
            // list of three strings gives three byte arrays in the same order.
            val imgArr = Array(reference.size) { ByteArray(0) }

            var arrIndex = 0
            for (base64 in reference) {
                val result = Base64.decode(base64, Base64.DEFAULT)
                imgArr[arrIndex] = result
                arrIndex++
            }

            val task = PrintTask("null").apply {
                this.printer = printer
                data = imgArr
            }

            val driver = PrinterDriverFactory.create(printer)
            driver.print(job, task)
        }

        /**
         * The window is created once per service instance and then reused; any exception while
         * creating or showing it is reported as a missing float-window permission.
         */
        private fun showFloatWindow(service: DeliverPrintService, status: PrintJob.JobStatus) {
            try {
                if (service.floatView == null) {
                    service.floatView = PrintFloatView(service)
                }
                service.floatView!!.show()
                service.floatView!!.setLabelPrintStatus(status)
            } catch (e: Exception) {
                ToastUtils.showShort(service.getString(R.string.need_float_window_authority))
            }
        }

    }

    @Subscribe
    fun onPrintEvent(printEvent: JobStatusEvent) {
        // Events without a job are ignored entirely: no toast and no window update.
        if (printEvent.job == null) return
        when (printEvent.status) {
            PrintJob.JobStatus.PENDING -> ToastUtils.showShortRes(R.string.enqueue_print_task)
            PrintJob.JobStatus.SENDING -> ToastUtils.showShortRes(R.string.start_print)
            PrintJob.JobStatus.SEND_FAILED -> ToastUtils.showShortRes(R.string.print_data_send_failed)
            PrintJob.JobStatus.CONNECT_FAILED -> ToastUtils.showShortRes(R.string.connect_printer_failed)
            // Other statuses give no toast but still reach the window below.
            PrintJob.JobStatus.PRINTER_NOTFOUND -> { ToastUtils.showShortRes(R.string.need_reconfig_printer) }
            else -> {}
        }
        postStatus(printEvent.status)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        dispatchIntent(intent)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
