/*
 * Drives the passcode notice's countdown on the confirm button: the constructor shows the starting
 * seconds, each tick rewrites the count and the shared seconds ref, and onFinish zeroes it and
 * restores the plain label.
 */
package app.ui2;

import android.os.CountDownTimer;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.databinding.AlertDialogBinding;

import kotlin.jvm.internal.Ref;

/**
 * Counts the seconds in seconds.element down once a second on the confirm button of the passcode
 * notice.
 */
public final class PasswordCountdownTimer extends CountDownTimer {
    public final Ref.IntRef seconds;
    public final AlertDialogBinding binding;

    public PasswordCountdownTimer(Ref.IntRef seconds, AlertDialogBinding binding) {
        super(seconds.element * 1000L, 1000L);
        this.seconds = seconds;
        this.binding = binding;
        binding.btnOK.setText(binding.getRoot().getContext().getString(R.string.passcode_notice_ok_wait, seconds.element));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds the time left up, so 2,400 ms left shows 3 and the label never reads 0 before
        // onFinish runs.
        this.seconds.element = (int) ((millisUntilFinished + 999L) / 1000L);
        this.binding.btnOK.setText(this.binding.getRoot().getContext().getString(R.string.passcode_notice_ok_wait, this.seconds.element));
    }

    @Override
    public void onFinish() {
        this.seconds.element = 0;
        this.binding.btnOK.setText(R.string.passcode_notice_ok);
    }
}
