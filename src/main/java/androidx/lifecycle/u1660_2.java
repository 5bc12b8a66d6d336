/*
 * Runs one of sixteen unrelated small tasks, chosen by the integer kind fixed at construction, on
 * the two objects it was given. Tasks include queueing onto a serial executor, showing a
 * date-format error, running a task and then releasing a guard, trading an authorization code for
 * tokens, posting payment and login results, creating labels, blurring a layout snapshot into an
 * ImageView, notifying work listeners and cancelling chains of work. Kind 3 builds a kind 4
 * instance and posts it to the UI thread, so those two kinds form one login flow. Each case casts
 * the target and payload to the types it expects, so a kind paired with the wrong objects fails
 * with ClassCastException.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.work.WorkInfo;
import androidx.work.impl.Scheduler;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkLauncher;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.LabelSelectDialog;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;
import com.mad.android.minimaldaily.ui.MainFragment;
import com.mad.android.minimaldaily.util.JsonUtils;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;
import com.mad.android.minimaldaily.wxapi.WXEntryActivity;
import com.mad.android.minimaldaily.wxapi.WXPayEntryActivity;
import j$.util.Objects;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.daily.DailyActionLambda;
import app.daily.LabelDialogLambda;
import app.image.ApiClient;
import app.image.StyledTextBuilder;
import auth.TokenInfo;
import checks.Intrinsics;
import collections.CollectionUtils;
import collections.MapUtils;
import collections.QueueUtils;
import collections.UriUtils;
import db.ChainTask;
import db.RoomTransactor;
import eventdata.SyncEvent;
import app.diary.db.NameHolder;
import app.diary.db.PayOrder;
import guide.GuideHolder;
import guidedata.GuideConfig;
import guidedata.GuideData;
import holders.WrapperHolder;
import http.HttpResponse;
import app.ui2.Navigator;
import app.ui2.ProFragment;
import props.DelegatedProperty;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import http.Response;
import responses.ResponseBody;
import sql.SqlStatement;
import support.ColorResolver;
import support.StopInfo;
import support.TipPopupBuilder;
import support.WorkSpecDaoHolder;
import sync.SyncListener;
import text.StringPrefixUtils;
import toast.ToastHelper;
import tools.DebugLog;
import tuples.StringPair;
import ui.DefaultGuideHolder;
import ui.InsetsGuard;
import work.ExecutionListener;
import views.ViewVisibilityUtils;
import work.Processor;
import work.WorkInfoRef;
import work.WorkRecord;
import work.WorkerStopListener;
import work.WorkerWrapper;

public final class u1660_2 implements Runnable {

    // Selects which body run() executes; the two objects are the values it works on.
    public final int 㹒;
    public final Object 㩍;

    public final Object Ỉ;

    /**
     * Stores the three arguments as given, with no checks; any kind outside 0 to 15, negatives
     * included, reaches the default branch of run().
     */
    public u1660_2(int kind, Object target, Object payload) {
        this.㹒 = kind;
        this.㩍 = target;
        this.Ỉ = payload;
    }

    // Cancels the work with the given id and all work depending on it.
    private final void ᓴ() {
        // Used only by kind 12: the target must be a WorkManagerImpl and the payload the UUID of
        // the root work.
        WorkManagerImpl workRecord = (WorkManagerImpl) this.㩍;
        UUID id = (UUID) this.Ỉ;
        String workId = id.toString();
        Intrinsics.checkExpression(workId, "id.toString()");
        WorkDatabase workDatabase = workRecord.getWorkDatabase();
        Intrinsics.checkExpression(workDatabase, "workManagerImpl.workDatabase");
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        DependencyDao dependencyDao = workDatabase.dependencyDao();
        // The list is used as a stack, because removeLast takes the newest entry. For example,
        // root A with dependents [B, C], where B has dependent D, is handled in the order A, C, B,
        // D. An id reachable through two parents is handled once per path.
        ArrayList pendingIds = CollectionsKt.arrayListOf(workId);
        while (!pendingIds.isEmpty()) {
            String currentId = (String) CollectionsKt.removeLast(pendingIds);
            WorkInfo.State state = workSpecDao.getState(currentId);
            // Succeeded and failed work is left as it is, and every other state is set to
            // cancelled. Dependents are queued whatever the state.
            if (state != WorkInfo.State.SUCCEEDED) {
                if (state != WorkInfo.State.FAILED) {
                    workSpecDao.setCancelledState(currentId);
                }
            }
            // A null state, as for an id the DAO does not know, is neither SUCCEEDED nor FAILED,
            // so that id is also passed to setCancelledState.
            pendingIds.addAll(dependencyDao.getDependentWorkIds(currentId));
        }
        // Only the root id is stopped and has its worker removed. Dependents change in the
        // database alone.
        workRecord.getProcessor().stopAndCancelWork(workId, WorkInfo.STOP_REASON_CANCELLED_BY_APP);
        // Schedulers hear only the root id, once each.
        for (Scheduler scheduler : workRecord.getSchedulers()) {
            scheduler.cancel(workId);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every case ends in return or throw, so none falls through into the next; each case reads
        // only the fields it needs.
        Object payload = this.Ỉ;
        Object target = this.㩍;
        switch (㹒) {
            // The queue's offer decides the outcome: on true, the executor's ᓴ() runs after the
            // runnable is already queued; on false, the task is not dropped silently but surfaces
            // as an IllegalStateException.
            case 0:
                u2091_2 serialExecutor = (u2091_2) target;
                Intrinsics.checkParameter(serialExecutor, "this$0");
                Runnable runnable = (Runnable) payload;
                Intrinsics.checkParameter(runnable, "$runnable");
                if (serialExecutor.ܣ.offer(runnable)) {
                    serialExecutor.ᓴ();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables");
            case 1:
                // Builds a three-line error: the invalid-format text, a line filled with the
                // expected pattern, and an example line showing today's date as formatted by the
                // watcher's Ỉ formatter.
                com.google.android.material.datepicker.u403c_2 dateInputWatcher = (com.google.android.material.datepicker.u403c_2) target;
                TextInputLayout textInputLayout = dateInputWatcher.㹒;
                Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(R.string.mtrl_picker_invalid_format);
                String pattern = (String) payload;
                // Spaces become char 160, a no-break space, so each pattern and example stays on
                // one line when the error text wraps; for example "dd MM yyyy" keeps its parts
                // together.
                String useLine = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), pattern.replace(' ', (char) 160));
                String exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example);
                long timeInMillis = MaterialDatePicker.todayInUtcMilliseconds();
                Date date = new Date(timeInMillis);
                textInputLayout.setError(invalidFormat + "\n" + useLine + "\n"
                        + String.format(exampleFormat, dateInputWatcher.Ỉ.format(date).replace(' ', (char) 160)));
                // Called only after setError, so the error text is already in place when the
                // watcher's ᓴ() runs.
                dateInputWatcher.ᓴ();
                return;
            case 2:
                Runnable task = (Runnable) payload;
                InsetsGuard insetsGuard = (InsetsGuard) target;
                // getClass() throws NullPointerException on a null guard before the task starts,
                // so a task never runs without a guard to release.
                insetsGuard.getClass();
                try {
                    // The finally block releases the guard even when the task throws; the
                    // exception still propagates to the caller.
                    task.run();
                    return;
                } finally {
                    insetsGuard.release();
                }
            case 3:
                // Performs a blocking form POST to exchange the authorization code for tokens;
                // results reach the activity only through runOnUiThread.
                String code = (String) target;
                Activity activity = (WXEntryActivity) payload;
                int entryFlag = WXEntryActivity.initFlag;
                try {
                    // The form carries the app id, the app secret, the code from the target and
                    // the grant type authorization_code.
                    Map params = MapsKt.mapOf(new Pair("appid", "YOUR_WECHAT_APP_ID"), new Pair("secret", "YOUR_WECHAT_APP_SECRET"), new Pair("code", code), new Pair("grant_type", "authorization_code"));
                    Response response = ApiClient.postForm(ApiClient.INSTANCE, "https://api.weixin.qq.com/sns/oauth2/access_token", params);
                    // expiresIn and extra keep these defaults because the JSON reply is read only
                    // for the open id, the access token and the refresh token.
                    TokenInfo tokenInfo = new TokenInfo();
                    tokenInfo.accessToken = "";
                    tokenInfo.expiresIn = 0;
                    tokenInfo.openId = "";
                    tokenInfo.refreshToken = "";
                    tokenInfo.extra = "";
                    String json = "{}";
                    // A null response or null body leaves json as "{}", so every optString returns
                    // "" and a token made of empty strings is still delivered as a success.
                    if (response != null) {
                        ResponseBody responseBody = response.body;
                        if (responseBody != null) {
                            json = responseBody.string();
                        }
                    }
                    JSONObject jsonObject = new JSONObject(json);
                    String openId = jsonObject.optString("openid");
                    Intrinsics.checkExpression(openId, "optString(...)");
                    tokenInfo.openId = openId;
                    String accessToken = jsonObject.optString("access_token");
                    Intrinsics.checkExpression(accessToken, "optString(...)");
                    tokenInfo.accessToken = accessToken;
                    String refreshToken = jsonObject.optString("refresh_token");
                    Intrinsics.checkExpression(refreshToken, "optString(...)");
                    tokenInfo.refreshToken = refreshToken;
                    // Success continues in kind 4, with the activity as target and the token as
                    // payload, on the UI thread.
                    activity.runOnUiThread(new u1660_2(4, activity, tokenInfo));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, including the network call, is posted to the UI thread as kind
                    // 8 of TaskRunnable instead of a token.
                    activity.runOnUiThread(new TaskRunnable(8, activity));
                    return;
                }
            case 4:
                int loginFlag = WXEntryActivity.initFlag;
                WXEntryActivity entryActivity = (WXEntryActivity) target;
                // If the activity is already finishing, the token is dropped with nothing saved or
                // posted.
                if (!entryActivity.isFinishing()) {
                    TokenInfo receivedToken = (TokenInfo) payload;
                    Objects.toString(receivedToken);
                    // The open id is stored under "open_uid" before the access token is posted,
                    // wrapped in a NameHolder, on the default EventBus; then the activity
                    // finishes.
                    SpUtils.save("open_uid", receivedToken.openId);
                    NameHolder nameHolder = new NameHolder(receivedToken.accessToken);
                    EventBus.getDefault().post(nameHolder);
                    entryActivity.finish();
                    return;
                }
                return;
            case 5:
                int payFlag = WXPayEntryActivity.initFlag;
                // Shows the network-error toast, posts a PayOrder built from the activity's prepay
                // id, the payload string and false, then finishes the activity.
                ToastHelper.showLong(R.string.network_error);
                WXPayEntryActivity payActivity = (WXPayEntryActivity) target;
                PayOrder payOrder = new PayOrder(payActivity.prepayId, (String) payload, false);
                EventBus.getDefault().post(payOrder);
                payActivity.finish();
                return;
            case 6:
                LabelSelectDialog labelSelectDialog = (LabelSelectDialog) target;
                MainViewModel dialogViewModel = (MainViewModel) labelSelectDialog.mainViewModelLazy.getValue();
                // overLimit is read before loadModel runs. It is true from four labels on.
                boolean overLimit = labelSelectDialog.getViewModel().labelList.size() > 3;
                AppIns instance = AppIns.instance;
                Intrinsics.checkExpression(instance, "app");
                dialogViewModel.loadModel(instance);
                String jsonFlag = JsonUtils.jsonFlag;
                Intrinsics.checkExpression(jsonFlag, "jsonFlag");
                char[] charArray = jsonFlag.toCharArray();
                Intrinsics.checkExpression(charArray, "toCharArray(...)");
                int flagSum = 0;
                for (char c : charArray) {
                    flagSum += c;
                }
                int flagQuotient = flagSum / JsonUtils.requestPermissionCode;
                int styleFlags = StyledTextBuilder.DEFAULT_FLAGS;
                // Both conditions must hold: isLimit as it stands after loadModel, and more than
                // three labels. With exactly three labels the new label is still created even when
                // limited.
                if (dialogViewModel.isLimit && overLimit) {
                    // When blocked, the dialog only reveals the LabelDialogLambda of kind 2, and
                    // no label is created.
                    labelSelectDialog.reveal((Function0) new LabelDialogLambda(labelSelectDialog, 2));
                    return;
                }
                String labelName = (String) payload;
                Label label = new Label(labelName);
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkExpression(uuid, "toString(...)");
                // Removing the four dashes turns the 36-character UUID string into 32 hex
                // characters.
                label.setId(uuid.replace("-", ""));
                // labels ends up as every id from the chosen labels (filteredLabels), in that order,
                // followed by the new id.
                labelSelectDialog.labels.clear();
                List selectedIds = labelSelectDialog.labels;
                Iterable iterable = (Iterable) labelSelectDialog.getViewModel().filteredLabels.getValue();
                int labelTotal = CollectionUtils.sizeOf(iterable);
                ArrayList ids = new ArrayList(labelTotal);
                Iterator labelIterator = iterable.iterator();
                while (labelIterator.hasNext()) {
                    ids.add(((Label) labelIterator.next()).getId());
                }
                selectedIds.addAll(ids);
                labelSelectDialog.labels.add(label.getId());
                ((MainViewModel) labelSelectDialog.mainViewModelLazy.getValue()).saveLabel(label, new DailyActionLambda(0, labelSelectDialog));
                return;
            case 7:
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                ConstraintLayout constraintLayout = (ConstraintLayout) target;
                // A view that is not laid out has no valid size to draw, so this branch throws the
                // IllegalStateException at its end instead.
                if (constraintLayout.isLaidOut()) {
                    Bitmap snapshot = Bitmap.createBitmap(constraintLayout.getWidth(), constraintLayout.getHeight(), config);
                    Canvas canvas = new Canvas(snapshot);
                    // Translating by the negative scroll offsets draws the currently scrolled
                    // content at the bitmap's origin.
                    canvas.translate(-constraintLayout.getScrollX(), -constraintLayout.getScrollY());
                    constraintLayout.draw(canvas);
                    // 48 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES, so night
                    // mode picks the night window colour and every other mode picks the light one.
                    int backgroundRes = (constraintLayout.getContext().getResources().getConfiguration().uiMode & 48) == 32 ? R.color.window_bg_night : R.color.window_bg_light;
                    Context layoutContext = constraintLayout.getContext();
                    Intrinsics.checkExpression(layoutContext, "getContext(...)");
                    int resolveColor = ColorResolver.resolveColor(layoutContext, backgroundRes);
                    Bitmap scaleBitmap = snapshot;
                    int width = scaleBitmap.getWidth();
                    int height = scaleBitmap.getHeight();
                    // The RGB_565 copy has no alpha; it is filled with the background colour first
                    // so any transparent part of the snapshot shows that colour.
                    scaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    Canvas scaledCanvas = new Canvas(scaleBitmap);
                    scaledCanvas.drawColor(resolveColor);
                    scaledCanvas.save();
                    // Scaling to 96% in height around the centre leaves bands of background colour
                    // at the top and bottom; for a height of 1000 the snapshot covers rows 20 to
                    // 980.
                    scaledCanvas.scale(1.0f, 0.96f, width * 0.5f, height * 0.5f);
                    Paint paint = new Paint(1);
                    paint.setColor(-65536);
                    paint.setStyle(Paint.Style.FILL);
                    scaledCanvas.drawBitmap(snapshot, 0.0f, 0.0f, paint);
                    scaledCanvas.restore();
                    Intrinsics.checkExpression(scaleBitmap, "scaleBitmap(...)");
                    // Downscales to 15% with rounding, for example 1080×2000 to 162×300. A side
                    // under 4 pixels rounds to 0, which createScaledBitmap rejects.
                    Bitmap smallBitmap = Bitmap.createScaledBitmap(scaleBitmap, Math.round(scaleBitmap.getWidth() * 0.15f), Math.round(scaleBitmap.getHeight() * 0.15f), false);
                    // A mutable copy is needed because setPixels at the end writes into this
                    // bitmap.
                    Bitmap blurred = smallBitmap.copy(smallBitmap.getConfig(), true);
                    int blurWidth = blurred.getWidth();
                    int blurHeight = blurred.getHeight();
                    int pixelCount = blurWidth * blurHeight;
                    int[] pixels = new int[pixelCount];
                    blurred.getPixels(pixels, 0, blurWidth, 0, 0, blurWidth, blurHeight);
                    int maxX = blurWidth - 1;
                    int maxY = blurHeight - 1;
                    int[] reds = new int[pixelCount];
                    int[] greens = new int[pixelCount];
                    int[] blues = new int[pixelCount];
                    // Filled lazily: with clamped column indexes on the first row, then
                    // overwritten with clamped row offsets on the first column of the vertical
                    // pass.
                    int[] edgeOffsets = new int[Math.max(blurWidth, blurHeight)];
                    // Maps a weighted channel sum (weights add up to 16) back to a channel value.
                    int[] divide = new int[4096];
                    for (int i = 0; i < 4096; i++) {
                        // The largest weighted sum is 16 × 255 = 4080, which still fits in the
                        // table and maps back to 255.
                        divide[i] = i / 16;
                    }
                    // Stack blur with radius 3: a ring of seven RGB entries.
                    int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, 7, 3);
                    int rowIndex = 0;
                    int rowStart = 0;
                    // Horizontal pass: it reads pixels row by row and writes the blurred channels
                    // into reds, greens and blues, leaving pixels unchanged until the vertical
                    // pass.
                    for (int y = 0; y < blurHeight; y++) {
                        int redSum = 0;
                        int greenSum = 0;
                        int blueSum = 0;
                        int redOut = 0;
                        int greenOut = 0;
                        int blueOut = 0;
                        int redIn = 0;
                        int greenIn = 0;
                        int blueIn = 0;
                        // Primes the window for offsets -3 to 3 with weights 1, 2, 3, 4, 3, 2, 1
                        // (sum 16). Indexes are clamped to the row, so the left half repeats
                        // column 0. The out sums hold offsets -3 to 0 and the in sums hold 1 to 3.
                        for (int offset = -3; offset <= 3; offset++) {
                            int pixel = pixels[Math.min(maxX, Math.max(offset, 0)) + rowIndex];
                            int[] entry = stack[offset + 3];
                            entry[0] = (pixel & 0xff0000) >> 16;
                            entry[1] = (pixel & 0xff00) >> 8;
                            entry[2] = pixel & 0xff;
                            int weight = 4 - Math.abs(offset);
                            redSum += entry[0] * weight;
                            greenSum += entry[1] * weight;
                            blueSum += entry[2] * weight;
                            if (offset > 0) {
                                redIn += entry[0];
                                greenIn += entry[1];
                                blueIn += entry[2];
                            } else {
                                redOut += entry[0];
                                greenOut += entry[1];
                                blueOut += entry[2];
                            }
                        }
                        int stackPointer = 3;
                        // Each step emits the current sum, subtracts the outgoing half, replaces
                        // the oldest stack entry with the pixel at x + 4 (clamped to the last
                        // column), adds it to the incoming half, then moves the centre one entry
                        // along the ring.
                        for (int x = 0; x < blurWidth; x++) {
                            reds[rowIndex] = divide[redSum];
                            greens[rowIndex] = divide[greenSum];
                            blues[rowIndex] = divide[blueSum];
                            redSum -= redOut;
                            greenSum -= greenOut;
                            blueSum -= blueOut;
                            int[] entry = stack[(stackPointer + 4) % 7];
                            redOut -= entry[0];
                            greenOut -= entry[1];
                            blueOut -= entry[2];
                            if (y == 0) {
                                // Computed only on the first row because the clamped column
                                // offsets are the same for every row.
                                edgeOffsets[x] = Math.min(x + 4, maxX);
                            }
                            int pixel = pixels[rowStart + edgeOffsets[x]];
                            entry[0] = (pixel & 0xff0000) >> 16;
                            entry[1] = (pixel & 0xff00) >> 8;
                            entry[2] = pixel & 0xff;
                            redIn += entry[0];
                            greenIn += entry[1];
                            blueIn += entry[2];
                            redSum += redIn;
                            greenSum += greenIn;
                            blueSum += blueIn;
                            stackPointer = (stackPointer + 1) % 7;
                            entry = stack[stackPointer % 7];
                            redOut += entry[0];
                            greenOut += entry[1];
                            blueOut += entry[2];
                            redIn -= entry[0];
                            greenIn -= entry[1];
                            blueIn -= entry[2];
                            rowIndex++;
                        }
                        rowStart += blurWidth;
                    }
                    // Vertical pass: it reads the channel arrays column by column and writes the
                    // final colour back into pixels.
                    for (int x = 0; x < blurWidth; x++) {
                        int yOffset = -3 * blurWidth;
                        int redSum = 0;
                        int greenSum = 0;
                        int blueSum = 0;
                        int redOut = 0;
                        int greenOut = 0;
                        int blueOut = 0;
                        int redIn = 0;
                        int greenIn = 0;
                        int blueIn = 0;
                        for (int offset = -3; offset <= 3; offset++) {
                            // yOffset starts three rows above the top and is clamped to row 0. The
                            // check below stops it at the last row in short images: with a height
                            // of 2, offsets -3 to 0 read row 0 and offsets 1 to 3 read row 1.
                            int index = Math.max(0, yOffset) + x;
                            int[] entry = stack[offset + 3];
                            entry[0] = reds[index];
                            entry[1] = greens[index];
                            entry[2] = blues[index];
                            int weight = 4 - Math.abs(offset);
                            redSum += reds[index] * weight;
                            greenSum += greens[index] * weight;
                            blueSum += blues[index] * weight;
                            if (offset > 0) {
                                redIn += entry[0];
                                greenIn += entry[1];
                                blueIn += entry[2];
                            } else {
                                redOut += entry[0];
                                greenOut += entry[1];
                                blueOut += entry[2];
                            }
                            if (offset < maxY) {
                                yOffset += blurWidth;
                            }
                        }
                        int position = x;
                        int stackPointer = 3;
                        for (int y = 0; y < blurHeight; y++) {
                            // Keeps each pixel's top byte and replaces only the three colour bytes
                            // with the blurred values.
                            pixels[position] = pixels[position] & ~0xffffff | divide[redSum] << 16 | divide[greenSum] << 8 | divide[blueSum];
                            redSum -= redOut;
                            greenSum -= greenOut;
                            blueSum -= blueOut;
                            int[] entry = stack[(stackPointer + 4) % 7];
                            redOut -= entry[0];
                            greenOut -= entry[1];
                            blueOut -= entry[2];
                            if (x == 0) {
                                // Reuses edgeOffsets for row starts clamped to the last row, for
                                // example y + 4 = 7 in a 5-row image gives 4 × blurWidth.
                                edgeOffsets[y] = Math.min(y + 4, maxY) * blurWidth;
                            }
                            int source = edgeOffsets[y] + x;
                            entry[0] = reds[source];
                            entry[1] = greens[source];
                            entry[2] = blues[source];
                            redIn += entry[0];
                            greenIn += entry[1];
                            blueIn += entry[2];
                            redSum += redIn;
                            greenSum += greenIn;
                            blueSum += blueIn;
                            stackPointer = (stackPointer + 1) % 7;
                            entry = stack[stackPointer];
                            redOut += entry[0];
                            greenOut += entry[1];
                            blueOut += entry[2];
                            redIn -= entry[0];
                            greenIn -= entry[1];
                            blueIn -= entry[2];
                            position += blurWidth;
                        }
                    }
                    // The blurred pixels go back into the mutable copy, which then becomes the
                    // image view's bitmap before the view is shown and redrawn.
                    blurred.setPixels(pixels, 0, blurWidth, 0, 0, blurWidth, blurHeight);
                    ImageView imageView = (ImageView) payload;
                    imageView.setImageBitmap(blurred);
                    ViewVisibilityUtils.show(imageView);
                    imageView.invalidate();
                    return;
                }
                throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
            case 8:
                Processor processor = (Processor) target;
                StopInfo stopInfo = (StopInfo) payload;
                // Listeners are called while processor.lock is held, so code that changes the
                // listener list under the same lock cannot do so mid-loop; each call passes false
                // as its second argument.
                synchronized (processor.lock) {
                    Iterator listenerIterator = processor.listeners.iterator();
                    while (listenerIterator.hasNext()) {
                        ((WorkerStopListener) listenerIterator.next()).onStopped(stopInfo, false);
                    }
                }
                return;
            case 9:
                Iterator syncIterator = ((List) target).iterator();
                while (syncIterator.hasNext()) {
                    ((ConstraintListener) syncIterator.next()).onConstraintChanged(((ConstraintTracker) payload).getState());
                }
                return;
            case 10:
                // Built by the second constructor. Unlike kind 2 there is no null check on the
                // guard before the task runs, but release still happens in finally.
                Runnable wrappedTask = (Runnable) payload;
                InsetsGuard guard = (InsetsGuard) target;
                try {
                    wrappedTask.run();
                    return;
                } finally {
                    guard.release();
                }
            case 11:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) payload);
                return;
            case 12:
                // Runs the cancellation walk over the work id and everything depending on it.
                ᓴ();
                return;
            case 13:
                ((WorkLauncher) ((WrapperHolder) target).value).stopWork((StartStopToken) payload, 3);
                return;
            case 14:
                GuideHolder guideHolder = (DefaultGuideHolder) target;
                GuideData guideData = (GuideData) payload;
                int guideId = GuideConfig.id;
                // The guide handling is wrapped as u2c8b_2 of kind 1 and posted to the holder's
                // handle, so it runs later on that handle's queue, not inside this call.
                u2c8b_2 guideTask = new u2c8b_2(1, guideData, guideHolder);
                guideHolder.handle.post(guideTask);
                return;
            case 15:
                Navigator labelNavigator = LabelManagerFragment.companion;
                LabelManagerFragment labelManagerFragment = (LabelManagerFragment) target;
                MainViewModel viewModel = labelManagerFragment.getViewModel();
                // As in kind 6, the count is taken before loadModel, and more than three labels
                // together with isLimit blocks creation.
                int labelCount = labelManagerFragment.allLabels.size();
                boolean tooManyLabels = labelCount > 3;
                AppIns appInstance = AppIns.instance;
                Intrinsics.checkExpression(appInstance, "app");
                viewModel.loadModel(appInstance);
                String flagText = JsonUtils.jsonFlag;
                Intrinsics.checkExpression(flagText, "jsonFlag");
                char[] chars = flagText.toCharArray();
                Intrinsics.checkExpression(chars, "toCharArray(...)");
                int length = chars.length;
                int charSum = 0;
                for (int index = 0; index < length; index++) {
                    charSum += chars[index];
                }
                int quotient = charSum / JsonUtils.requestPermissionCode;
                int textFlags = StyledTextBuilder.DEFAULT_FLAGS;
                if (viewModel.isLimit && tooManyLabels) {
                    Navigator navigator = ProFragment.navigator;
                    FragmentManager childFragmentManager = labelManagerFragment.getChildFragmentManager();
                    Intrinsics.checkExpression(childFragmentManager, "getChildFragmentManager(...)");
                    navigator.getClass();
                    // When blocked, the pro dialog is shown in the fragment's child fragment
                    // manager with the tag "label", and nothing is saved.
                    Navigator.showProDialog(childFragmentManager, "label");
                    return;
                }
                // Like kind 6, the new label gets a random id without dashes; no selection list is changed here.
                Label newLabel = new Label((String) payload);
                newLabel.setId(UUID.randomUUID().toString().replace("-", ""));
                // The save callback is the DailyActionLambda of kind 2 on the fragment.
                labelManagerFragment.getViewModel().saveLabel(newLabel, new DailyActionLambda(2, labelManagerFragment));
                return;
            default:
                KProperty[] properties = MainFragment.PROPERTIES;
                ((MainFragment) target).openNewDiary((Context) payload, null);
                return;
        }
    }

    /**
     * Sets kind 10, with the runnable as payload and the guard as target, matching the casts in
     * that case of run().
     */
    public u1660_2(Runnable runnable, InsetsGuard insetsGuard) {
        this.㹒 = 10;
        this.Ỉ = runnable;
        this.㩍 = insetsGuard;
    }
}
