/*
 * Builds and hands out a fixed short array, and also has a native hook and a constructor that
 * parses and prints a double. Each member is a while loop around a switch on an int state. Each
 * case sets the next state from static fields of other classes, from arithmetic on them, or from a
 * lookup keyed by a short string, and only a few cases leave the loop. createShortArray reads
 * shortValues, which the static initializer assigns, so what it returns depends on whether that
 * assignment state has already run.
 */
package np.dcc.protect;

import addend.Addend;

import advance.AdvanceState;

import androidx.activity.result._u6dfu6e3u6e6u6e1u6e3;
import androidx.appcompat.view.menu._u6e1u6e1u6e0u6e2;
import androidx.core.content._u6dfu6dfu6e7u6e1u6e5;
import androidx.versionedparcelable._u6e1u6e0u6e6u6e7;

import arrayfetch.ArrayFetchState;

import arrayguard.ArrayGuardState;

import arrayinit.ArrayInitState;

import bitmask.Bitmask;

import bootstrap.BootstrapState;

import branchcheck.BranchCheck;

import coefficient.Coefficient;

import com.bumptech.glide.load.u6e5u6e7u6e8u6e3;
import com.davemorrissey.labs.subscaleview._u6dfu6e4u6e7u6e7u6e4;
import com.google.android.flexbox._u6dfu6e7u6e7u6e7u6e3;
import com.google.android.gms.common.internal._u6e4u6e0u6e5u6df;
import com.google.android.gms.internal.play_billing._u6dfu6dfu6e0u6e3u6df;
import com.google.android.gms.internal.play_billing._u6dfu6e1u6e3u6e8u6e1;
import com.google.android.gms.internal.play_billing._u6dfu6e3u6e2u6e3u6e4;
import com.google.android.material.floatingactionbutton._u6dfu6e7u6e7u6e6u6e4;
import com.google.firebase.provider._u6e7u6e6u6e6u6e3;
import com.mad.android.minimaldaily.viewmodel.ViewState;
import com.mad.android.minimaldaily.worker.WorkerSeed;
import com.revenuecat.purchases._u6dfu6e4u6e5u6e2u6e4;
import com.revenuecat.purchases.amazon._u6dfu6e4u6e7u6e7u6e3;
import com.revenuecat.purchases.interfaces._u6e4u6e2u6e3u6e0;
import com.revenuecat.purchases.paywalls._u6e0u6e8u6e2u6e5;
import com.revenuecat.purchases.subscriberattributes.caching._u6dfu6e2u6e4u6e8u6e3;
import com.tencent.mm.opensdk.modelmsg._u6dfu6dfu6e7u6e2u6e4;
import com.tencent.mm.opensdk.modelpay._u6dfu6e5u6e7u6e0u6df;
import com.tencent.mm.opensdk.utils._u6e1u6e3u6e2u6df;

import complement.Complement;

import construct.ConstructState;

import counter.Counter;

import ctorcheck.CtorCheck;

import difference.Difference;

import divisor.Divisor;

import factor.Factor;

import fallback.Fallback;

import flag.Flag;

import gate.Gate;

import guardstep.GuardStepState;

import j$.util.function._u6dfu6e5u6dfu6e3u6e8;

import jump.JumpState;

import loadstep.LoadStepState;

import marker.Marker;

import minuend.Minuend;

import modulus.Modulus;

import multiplier.Multiplier;

import org.greenrobot.eventbus._u6e0u6e3u6e5u6e6;

import parse.ParseState;

import precheck.PreCheck;

import printguard.PrintGuard;

import product.Product;

import remainder.Remainder;

import routing.RouteOffset;
import routing.RouteState;

import scale.Scale;

import scratch.Scratch;

import sideeffect.SideEffect;

import sign.Sign;

import status.Status;

import text.TextDecoder;
import text.TextMask;

import threshold.Threshold;

// Each member runs as a state machine: a state code selects the next step.
public class EntryPoint{

    /**
     * Shared between the static initializer, which assigns nine fixed values, and
     * createShortArray, which reads it; it stays null until case 1750599 of the initializer runs.
     */
    private static short[] shortValues;
    static {
        // The starting state comes from a string lookup, and the loop ends only through case
        // 56569.
        int state = BootstrapState.stateOf("\u06e3\u06e1\u06e5");
        while (true) {
            switch (state) {
                case 56569:
                    // This break leaves the switch, then the break after the switch ends the loop;
                    // other cases use continue so that they skip it.
                    break;
                case 1746942:
                    // createShortArray's result goes into a nested static call along with 0,
                    // WorkerSeed.value XOR 0xffffffad, and 2652; if shortValues is not yet
                    // assigned, that result is null.
                    _u6dfu6dfu6e0u6e3u6df._ۤۡۨ۠(_u6dfu6e5u6e7u6e0u6df.ۥۨۢۤ(createShortArray(), 0,
                            WorkerSeed.value ^ 0xffffffad, 2652));
                    state = LoadStepState.stateOf("\u06e8\u06e1");
                    continue;
                case 1749604:
                    if (PreCheck.probe() >= 0) {
                        _u6dfu6dfu6e7u6e1u6e5._ۤ۟ۥ۟ = 64;
                        state = GuardStepState.stateOf("\u06e8\u06e1\u06e7");
                        continue;
                    }
                    // % binds tighter than ^, so the remainder is taken first and then XORed with
                    // 0x1ab660.
                    state = _u6dfu6e7u6e7u6e6u6e4._ۣۤۡۦ % Modulus.value ^ 0x1ab660;
                    continue;
                case 1750599:
                    shortValues = new short[]{2589, 2572, 2583, 2586, 2596, 2596, 2596, 2596, 2596};
                    // Integer division by -6410 truncates toward zero, so magnitudes below 6410
                    // add nothing to Threshold.value.
                    if (Threshold.value + _u6dfu6e4u6e7u6e7u6e3._ۣۦۤۥ / -6410 <= 0) {
                        Marker.value = 33;
                    }
                    state = _u6dfu6e1u6e3u6e8u6e1._۟۟۟۟۠("\u06df\u06e7\u06e6");
                    continue;
                // A state that matches no case is left unchanged, so the loop keeps coming back
                // here.
                default:
                    continue;
            }
            break;
        }
    }

    /**
     * The body lives in native code through JNI; calling it before its library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native void stub(int flag);

    public EntryPoint() {
        // Stays 0.0 unless case 1748771 runs before the print in case 1751493.
        double avg = 0.0;
        int state = ConstructState.stateOf("\u06df\u06e1\u06e7");
        while (true) {
            String label;
            switch (state) {
                case 1746757:
                    if (CtorCheck.probe() >= 0) {
                        state = BranchCheck.probe() <= 0
                                ? ParseState.stateOf("\u06e3\u06df\u06e7")
                                : u6e5u6e7u6e8u6e3._۟ۡۧۥۦ % Divisor.value ^ 0xffe550d5;
                        continue;
                    }
                    // falls through when the check fails
                case 56412:
                    // Factor.value * 3806 is int arithmetic and wraps on overflow, which can flip
                    // the sign of the test.
                    if (Minuend.value - Factor.value * 3806 >= 0) {
                        Flag.value = 11;
                        state = RouteState.stateOf("\u06e2\u06e8\u06df");
                        continue;
                    }
                    // Cases that set a label and break get their next state from AdvanceState at
                    // the bottom of the loop.
                    label = "\u06e5\u06e8\u06e7";
                    break;
                case 1748771:
                    // parseDouble throws NumberFormatException if the decoded text is not a
                    // number, and NullPointerException if it is null.
                    avg = Double.parseDouble(TextDecoder.decode("Nf67Nu6DGX7kOnL6uhh"));
                    // The OR is done before adding 1752438, so the next state depends on both
                    // fields' bit patterns.
                    state = (_u6e4u6e2u6e3u6e0._۟۟۠۠ۥ | Counter.value) + 1752438;
                    continue;
                case 1750539:
                    if (Sign.value <= 0) {
                        SideEffect.touch();
                        label = "\u06e3\u06e4\u06df";
                        break;
                    }
                    label = "\u06df\u06e1\u06e7";
                    break;
                case 1751493:
                    System.out.println(avg);
                    if ((PrintGuard.value ^ _u6dfu6e3u6e6u6e1u6e3._ۣ۟ۡۡ % 8788) <= 0) {
                        _u6dfu6e7u6e7u6e6u6e4._ۣۤۡۦ = 0;
                        state = _u6dfu6e5u6dfu6e3u6e8._ۤۨۡۤ("\u06e1\u06e4\u06e6");
                        continue;
                    }
                    // The return case needs the XOR to equal -543, since 1753283 - 543 = 1752740.
                    state = (_u6e7u6e6u6e6u6e3._ۣۢ۟۟ ^ CtorCheck.value) + 1753283;
                    continue;
                case 1752740:
                    return;
                default:
                    continue;
            }
            // Resolves the label that a case chose before breaking; cases that set state directly
            // use continue and skip this.
            state = AdvanceState.stateOf(label);
        }
    }

    public static short[] createShortArray() {
        int state = ArrayInitState.stateOf("\u06e6\u06e4\u06e6");
        // shorts picks up shortValues in case 1747867, and result copies it in case 56326; both
        // start null, so a path that reaches the return first yields null.
        short[] shorts = null;
        short[] result = null;
        while (true) {
            String label;
            switch (state) {
                case 56326:
                    if (_u6dfu6dfu6e7u6e2u6e4._۟ۤۡۢ() <= 0) {
                        state = _u6e1u6e1u6e0u6e2._ۢ۟ۡۡ("\u06e5\u06e2\u06e0");
                        // Both branches copy shorts into result and differ only in the next state.
                        result = shorts;
                        continue;
                    }
                    // For example, a remainder of 271 gives 1746548 + 271 = 1746819, which is the
                    // return case.
                    state = Modulus.value % Factor.value + 1746548;
                    result = shorts;
                    continue;
                case 56538:
                    if (Gate.probe() <= 0) {
                        _u6e0u6e3u6e5u6e6.ۦۣۣۢ = 68;
                        state = ArrayGuardState.stateOf("\u06e3\u06e8\u06e7");
                        continue;
                    }
                    state = _u6e1u6e3u6e2u6df._۠ۢۡۢ + _u6dfu6e3u6e2u6e3u6e4._۠ۨۨۥ + 1752954;
                    continue;
                case 1746758:
                    if (Fallback.probe() <= 0) {
                        Scratch.value = 32;
                        // Falls to the lookup after the switch, as case 1752547 does.
                        break;
                    }
                    state = WorkerSeed.value * Multiplier.value ^ 0x1a8ad8;
                    continue;
                case 1746812:
                case 1752705:
                    // 1746812 and 1752705 share this step; a non-negative XOR goes to a lookup,
                    // and a negative one uses Product.value times a field plus 1980879.
                    state = (JumpState.value ^ (Bitmask.value | 0xffffe5c9)) >= 0
                            ? _u6dfu6e7u6e7u6e7u6e3._ۣۡۧۢ("\u06e2\u06e0\u06e4")
                            : Product.value * _u6e0u6e8u6e2u6e5._ۣۣ۟۟۠ + 1980879;
                    continue;
                case 1746819:
                    // result holds whatever the last copy in case 56326 or the clearing in case
                    // 1747655 left.
                    return result;
                case 1747655:
                    if (Addend.value + (_u6e1u6e0u6e6u6e7._ۣ۟ۨ۠ۧ + 2506) <= 0) {
                        state = ViewState.stateOf("\u06e8\u06e5\u06e7");
                        result = null;
                        continue;
                    }
                    state = (RouteOffset.value ^ TextMask.value) + 1747436;
                    // Both branches clear result, so a later return gives null unless case 56326
                    // runs again first.
                    result = null;
                    continue;
                case 1747867:
                    // Takes the array reference itself, so any changes a caller makes to the
                    // returned array are seen by later calls.
                    shorts = shortValues;
                    if (Difference.value - (Complement.value ^ 0xffffeacf) <= 0) {
                        Status.value = 3;
                        state = ArrayFetchState.stateOf("\u06e5\u06e7\u06e3");
                        continue;
                    }
                    // Reaching case 56326 from here would need the OR to equal -18.
                    state = 56344 + (ProtectMask.value | ViewState.value);
                    continue;
                case 1752547:
                    break;
                case 1753576:
                    if (RouteState.probe() < 0) {
                        if (Remainder.value % (_u6dfu6e4u6e7u6e7u6e4.ۦۨۨۧ ^ 0xffffe4dd) >= 0) {
                            state = _u6dfu6e2u6e4u6e8u6e3._۟ۥۦۣۦ("\u06e0\u06e6\u06e1");
                            continue;
                        }
                        label = "\u06e0\u06e6\u06e1";
                        state = JumpState.stateOf(label);
                        continue;
                    }
                    // falls through when the probe is not negative
                case 1755530:
                    {
                        if (_u6e4u6e0u6e5u6df._۟ۥۣۢۡ() > 0) {
                            // Scale.value * Coefficient.value is int arithmetic and wraps on
                            // overflow before 2414923 is added.
                            state = Scale.value * Coefficient.value + 2414923;
                            continue;
                        }
                        Counter.touch();
                        label = "\u06e7\u06e6\u06e2";
                        state = JumpState.stateOf(label);
                        continue;
                    }
                default:
                    continue;
            }
            // Cases that break without setting a label all share this single lookup for their next
            // state.
            state = _u6dfu6e4u6e5u6e2u6e4._ۤۡ۟ۨ("\u06e0\u06df\u06e6");
        }
    }
}
