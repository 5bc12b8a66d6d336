/*
 * Shows a passcode entry screen that loads the stored digit code into PasscodeView, together with
 * the type taken from the intent. On success it saves the entered code when the type is TYPE_NONE,
 * then returns RESULT_OK and closes. The activity registers with the event bus in onCreate and
 * unregisters in onDestroy, and a FinishActivityEvent received in between closes it. For TYPE_NONE
 * it also shows a bottom-sheet alert that cannot be cancelled and runs a countdown timer;
 * dismissing the sheet cancels the timer.
 */
package com.mad.android.minimaldaily.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.diary.db.FinishActivityEvent
import app.image.AppUtils
import app.ui2.BaseActivity
import app.ui2.PasswordCountdownTimer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mad.android.minimaldaily.R
import com.mad.android.minimaldaily.databinding.AlertDialogBinding
import com.mad.android.minimaldaily.ui.view.PasscodeView
import com.mad.android.minimaldaily.util.SpUtils
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe

class PasscodeActivity : BaseActivity() {
    companion object {
        /**
         * The intent default is 1, so the alert sheet and the saving of the code happen only when
         * the caller passes 0 explicitly.
         */
        const val TYPE_NONE = 0
    }

    /**
     * Kept so that onDestroy can dismiss a sheet that is still showing.
     */
    private var passcodeDialog: BottomSheetDialog? = null

    @Subscribe
    fun event(event: FinishActivityEvent) {
        if (PasscodeActivity::class.java == this::class.java) {
            finish()
        }
    }

    // No code posts to this live data, so it never closes the screen by itself; the passcode or a
    // FinishActivityEvent does.
    private fun listViewModel(): LiveData<Any> = MutableLiveData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any event can arrive. It is paired with unregisterSubscriber in
        // onDestroy.
        AppUtils.registerSubscriber(this)
        listViewModel().observe(this) {
            finish()
        }

        setContentView(R.layout.activity_passcode)
        window.decorView.fitsSystemWindows = false

        val passcodeView = findViewById<View>(R.id.passcodeView) as PasscodeView
        val passcode = SpUtils.get("passcode", "")
        val passcodeType = intent.getIntExtra("passcodeType", 1)
        // The length is fixed at 4, whatever the length of the stored code.
        passcodeView.passcodeLength = 4
        // 密码只能由数字组成
        for (element in passcode) {
            // Any non-digit character throws and aborts onCreate; for example, "12a4" fails at
            // 'a'. An empty stored code passes this check.
            if (element < '0' || element > '9') {
                throw RuntimeException("must be number digit")
            }
        }
        passcodeView.passcode = passcode
        passcodeView.type = passcodeType
        passcodeView.listener = object : PasscodeView.PasscodeViewListener {
            // A wrong entry does nothing here, and the screen stays open.
            override fun onFail() {
            }

            override fun onSuccess(passcode: String?) {
                // Setting stores the new code; both types report RESULT_OK to the caller.
                if (passcodeType == TYPE_NONE && passcode != null) {
                    SpUtils.save("passcode", passcode)
                }
                setResult(RESULT_OK)
                finish()
            }
        }
        if (passcodeType == TYPE_NONE) {
            val dialog = BottomSheetDialog(this)
            passcodeDialog = dialog
            dialog.setCancelable(false)
            val dialogAlert = LayoutInflater.from(this).inflate(R.layout.alert_dialog, null, false)
            AlertDialogBinding.bind(dialogAlert).run {
                dialog.setContentView(dialogAlert)
                // The counter starts at 10 and is passed to PasswordCountdownTimer together with
                // the dialog binding.
                val c = Ref.IntRef()
                c.element = 10
                val countDownTimer = PasswordCountdownTimer(c, this)
                countDownTimer.start()
                // OK closes only the sheet and leaves the passcode entry open, while Cancel also
                // closes the screen.
                btnOK.setOnClickListener {
                    dialog.dismiss()
                }
                btnCancel.setOnClickListener {
                    dialog.dismiss()
                    finish()
                }
                // Runs on every dismissal, including the one in onDestroy, so the timer never
                // outlives the sheet.
                dialog.setOnDismissListener {
                    countDownTimer.cancel()
                }
                dialog.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        passcodeDialog?.dismiss()
        passcodeDialog = null
        AppUtils.unregisterSubscriber(this)
    }
}
