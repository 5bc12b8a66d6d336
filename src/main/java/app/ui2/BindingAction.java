package app.ui2;

import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;

import com.mad.android.minimaldaily.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapters.AdapterItem;
import app.diary.async.EditImageModel;
import app.ui.binding.DetailEditorBinding;
import collections.CollectionUtils;
import collections.ListUtils;
import collections.Lists;
import content.ViewFinder;
import diff.PermissionRequest;
import diffutil.BatchingListUpdateCallback;
import diffutil.Diagonal;
import diffutil.DiagonalComparator;
import diffutil.DiffResult;
import diffutil.PostponedUpdate;
import diffutil.Range;
import diffutil.Snake;
import extensions.ListExtension;
import fastadapter.FastAdapter;
import util.functions.UnaryFunction;
import app.image.AppUtils;
import app.imagedetail.ImageItemDelegate;
import internal.Intrinsics;
import itemlist.ItemList;
import app.ui.listeners.TextDrawable;
import runtime.Unit;
import text.StringListUtils;
import views.ViewUtils;

/**
 * Runs one of several view updates, chosen by the index fixed at construction. Each index expects
 * its own argument type: 0 a list of image models, 1 a Long time in milliseconds, 2 a String
 * array, 3 a list, 4 a String, 5 an Integer. Any other type fails the cast.
 */
public final class BindingAction implements UnaryFunction {
    public final int index;
    public final EditDiaryFragment viewModel;

    public BindingAction(EditDiaryFragment editDiaryFragment, int i) {
        this.index = i;
        this.viewModel = editDiaryFragment;
    }

    @Override
    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        EditDiaryFragment fragment = this.viewModel;
        switch (this.index) {
            case 0:
                {
                    // This case lines up the image adapter with the incoming list. It computes and
                    // dispatches a minimal set of insert, remove, move and change notifications.
                    Iterable it = (List) p;
                    Iterable currentItems = fragment.imageAdapter.itemList.items;
                    ArrayList currentCopy = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(currentItems));
                    for (ImageItemDelegate item : (Iterable<ImageItemDelegate>) currentItems) {
                        currentCopy.add(item);
                    }
                    // When the current items equal the incoming list, no diff is run and only the
                    // buttons and refresh are updated.
                    if (Lists.toList(currentCopy).equals(it)) {
                        fragment.updateButtons();
                        fragment.refreshIfNeeded();
                    } else {
                        Intrinsics.checkNotNull(it);
                        ArrayList newItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(it));
                        for (EditImageModel model : (Iterable<EditImageModel>) it) {
                            newItems.add(new ImageItemDelegate(fragment, model));
                        }
                        Navigator cb = new Navigator();
                        AdapterItem adapter = fragment.imageAdapter;
                        Intrinsics.checkNotNullParameter(adapter, "adapter");
                        // Ids are checked on the new items before they enter the adapter's list.
                        if (adapter.useIdDistributor) {
                            adapter.idDistributor.checkIds(newItems);
                        }
                        FastAdapter fastAdapter = adapter.fastAdapter;
                        if (fastAdapter != null) {
                            // failures while probing the extension are ignored
                            try {
                                int extensionId = ListExtension.ID;
                                if (fastAdapter.extensionsCache.get(ListExtension.class) != null) {
                                    throw new ClassCastException();
                                }
                            } catch (Exception e) {
                            }
                        }
                        ItemList itemList = adapter.itemList;
                        // A snapshot of the old items is diffed, because the adapter's live list
                        // is overwritten below before the updates are dispatched.
                        List oldList = Lists.toMutableList(itemList.items);
                        List currentList = itemList.items;
                        PermissionRequest diffCallback = new PermissionRequest(oldList, newItems, cb);
                        int oldSize = oldList.size();
                        int newSize = newItems.size();
                        ArrayList snakes = new ArrayList<>();
                        ArrayList stack = new ArrayList<>();
                        Range rootSnake = new Range();
                        rootSnake.oldStart = 0;
                        rootSnake.oldEnd = oldSize;
                        rootSnake.newStart = 0;
                        rootSnake.newEnd = newSize;
                        stack.add(rootSnake);
                        // Both arrays are indexed by diagonal k plus mid. k runs from minus to
                        // plus the edit distance, with one spare slot either side for the k-1 and
                        // k+1 reads. For 3 old and 4 new items, max is 9 and mid is 4.
                        int max = (oldSize + newSize + 1) / 2 * 2 + 1;
                        int[] forward = new int[max];
                        int mid = max / 2;
                        int[] backward = new int[max];
                        ArrayList rangePool = new ArrayList<>();
                        // Myers diff: split ranges around the middle snake until none is left
                        while (!stack.isEmpty()) {
                            // Ranges are taken off the end of the stack. The order does not
                            // matter, because the diagonals are sorted afterwards.
                            Range range = (Range) stack.remove(stack.size() - 1);
                            Snake snake;
                            search: {
                                // A range with an empty side holds only insertions or deletions,
                                // so no snake is searched and the range is recycled.
                                if (range.oldSize() >= 1 && range.newSize() >= 1) {
                                    int rangeOldSize = range.oldSize();
                                    // Half the total size, rounded up, is the most steps either
                                    // direction can take before the two searches meet. For sizes 3
                                    // and 4 it is 4.
                                    int maxD = (range.newSize() + rangeOldSize + 1) / 2;
                                    forward[1 + mid] = range.oldStart;
                                    backward[1 + mid] = range.oldEnd;
                                    for (int d = 0; d < maxD; d++) {
                                        int checkForSnake;
                                        // The forward pass can meet the backward pass only when
                                        // the size difference is odd. The backward pass checks for
                                        // overlap only when it is even.
                                        if (Math.abs(range.oldSize() - range.newSize()) % 2 == 1) {
                                            checkForSnake = 1;
                                        } else {
                                            checkForSnake = 0;
                                        }
                                        int delta = range.oldSize() - range.newSize();
                                        int minK = -d;
                                        int k = minK;
                                        while (true) {
                                            if (k > d) {
                                                snake = null;
                                                break;
                                            }
                                            int startX;
                                            int x;
                                            // Step from diagonal k-1 (a deletion, so x advances)
                                            // when it reached further than k+1. Otherwise step
                                            // from k+1 (an insertion, so x stays). The edge
                                            // diagonals -d and d have only one neighbour.
                                            if (k != minK && (k == d || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                                                startX = forward[k - 1 + mid];
                                                x = startX + 1;
                                            } else {
                                                startX = forward[k + 1 + mid];
                                                x = startX;
                                            }
                                            // On diagonal k, x and y satisfy (x - oldStart) - (y -
                                            // newStart) = k.
                                            int y = x - range.oldStart + range.newStart - k;
                                            // After an insertion step, the snake begins one row
                                            // above the point reached.
                                            int startY = d != 0 && x == startX ? y - 1 : y;
                                            // follow the diagonal while items match
                                            for (; x < range.oldEnd && y < range.newEnd && diffCallback.areItemsTheSame(x, y); x++, y++) {}
                                            forward[k + mid] = x;
                                            if (checkForSnake != 0) {
                                                int backwardK = delta - k;
                                                // The paths overlap once the forward x reaches the
                                                // backward x on the same diagonal. Backward
                                                // diagonals are counted from the range's end corner,
                                                // hence delta - k.
                                                if (backwardK >= minK + 1 && backwardK <= d - 1 && backward[backwardK + mid] <= x) {
                                                    snake = new Snake();
                                                    snake.startX = startX;
                                                    snake.startY = startY;
                                                    snake.endX = x;
                                                    snake.endY = y;
                                                    snake.reverse = false;
                                                    break;
                                                }
                                            }
                                            k += 2;
                                        }
                                        if (snake != null) {
                                            break search;
                                        }
                                        int checkForward = (range.oldSize() - range.newSize()) % 2 == 0 ? 1 : 0;
                                        int backwardDelta = range.oldSize() - range.newSize();
                                        int k2 = minK;
                                        while (true) {
                                            if (k2 > d) {
                                                snake = null;
                                                break;
                                            }
                                            int startX2;
                                            int x2;
                                            if (k2 != minK && (k2 == d || backward[k2 + 1 + mid] >= backward[k2 - 1 + mid])) {
                                                startX2 = backward[k2 - 1 + mid];
                                                x2 = startX2 - 1;
                                            } else {
                                                startX2 = backward[k2 + 1 + mid];
                                                x2 = startX2;
                                            }
                                            // Backward diagonal k2 is measured from the bottom
                                            // right corner, so y is derived from newEnd.
                                            int y2 = range.newEnd - (range.oldEnd - x2 - k2);
                                            int startY2 = d != 0 && x2 == startX2 ? y2 + 1 : y2;
                                            for (; x2 > range.oldStart && y2 > range.newStart
                                                    && diffCallback.areItemsTheSame(x2 - 1, y2 - 1); x2--, y2--) {}
                                            backward[k2 + mid] = x2;
                                            if (checkForward != 0) {
                                                int forwardK = backwardDelta - k2;
                                                if (forwardK >= minK && forwardK <= d && forward[forwardK + mid] >= x2) {
                                                    snake = new Snake();
                                                    snake.startX = x2;
                                                    snake.startY = y2;
                                                    snake.endX = startX2;
                                                    snake.endY = startY2;
                                                    snake.reverse = true;
                                                    break;
                                                }
                                            }
                                            k2 += 2;
                                        }
                                        if (snake != null) {
                                            break search;
                                        }
                                    }
                                }
                                snake = null;
                            }
                            // A found snake splits the range. Its matching part is recorded, and
                            // the parts before and after it are searched again.
                            if (snake != null) {
                                if (snake.diagonalSize() > 0) {
                                    int yDiff = snake.endY - snake.startY;
                                    int xDiff = snake.endX - snake.startX;
                                    // A forward snake may begin with one insertion or deletion,
                                    // and a reverse snake may end with one. That step is cut off
                                    // so the Diagonal covers only matching items. Example: forward
                                    // snake (2,3) to (5,7) has yDiff 4 and xDiff 3, so an
                                    // insertion came first and the diagonal starts at (2,4).
                                    snakes.add(yDiff != xDiff
                                            ? snake.reverse ? new Diagonal(snake.startX, snake.startY, snake.diagonalSize())
                                            : yDiff > xDiff ? new Diagonal(snake.startX, snake.startY + 1, snake.diagonalSize())
                                            : new Diagonal(snake.startX + 1, snake.startY, snake.diagonalSize())
                                            : new Diagonal(snake.startX, snake.startY, xDiff));
                                }
                                // Range objects are reused from the pool instead of allocating one
                                // per split.
                                Range left = !rangePool.isEmpty() ? (Range) rangePool.remove(rangePool.size() - 1) : new Range();
                                left.oldStart = range.oldStart;
                                left.newStart = range.newStart;
                                // The left part ends where the snake starts. The popped range is
                                // reused as the right part, which starts where the snake ends.
                                left.oldEnd = snake.startX;
                                left.newEnd = snake.startY;
                                stack.add(left);
                                range.oldEnd = range.oldEnd;
                                range.newEnd = range.newEnd;
                                range.oldStart = snake.endX;
                                range.newStart = snake.endY;
                                stack.add(range);
                            } else {
                                // A range without a snake holds no matches, so it is only kept for
                                // reuse.
                                rangePool.add(range);
                            }
                        }
                        // The diagonals must be ordered by position for the backward dispatch
                        // below.
                        Collections.sort(snakes, DiagonalComparator.INSTANCE);
                        DiffResult result = new DiffResult(diffCallback, snakes, forward, backward);
                        List list = itemList.items;
                        // The adapter's list is filled with the new items before notifying. The
                        // identity check keeps clear() from emptying newItems when both are the
                        // same list.
                        if (newItems != list) {
                            if (!list.isEmpty()) {
                                list.clear();
                            }
                            list.addAll(newItems);
                        }
                        com.google.android.material.datepicker.u3c44_2 listUpdateCallback = new com.google.android.material.datepicker.u3c44_2(adapter);
                        BatchingListUpdateCallback batchingCallback = new BatchingListUpdateCallback(listUpdateCallback);
                        ArrayDeque postponedUpdates = new ArrayDeque<>();
                        // Updates are dispatched from the end backwards, so each notification
                        // leaves all positions before it unchanged.
                        int snakeIndex = snakes.size() - 1;
                        // currentListSize tracks the adapter's size as the notifications sent so
                        // far leave it, starting from the old size.
                        int currentListSize = result.oldListSize;
                        int posB = result.newListSize;
                        int posA = currentListSize;
                        // dispatch the updates from the last diagonal to the first
                        while (snakeIndex >= 0) {
                            Diagonal snake4 = (Diagonal) snakes.get(snakeIndex);
                            int startX = snake4.x;
                            int size = snake4.size;
                            int endX3 = startX + size;
                            int startY = snake4.y;
                            int endY = startY + size;
                            int[] oldStatuses;
                            PermissionRequest callback;
                            while (true) {
                                oldStatuses = result.oldItemStatuses;
                                callback = result.callback;
                                // Each old item after the current diagonal is either removed or
                                // paired with an item elsewhere.
                                if (posA <= endX3) {
                                    break;
                                }
                                posA--;
                                int status = oldStatuses[posA];
                                // Bits 4 and 8 mark an item with a counterpart in the other list.
                                // The bits above 4 hold that counterpart's position.
                                if ((status & 12) != 0) {
                                    int flag = status >> 4;
                                    PostponedUpdate pair = DiffResult.getPostponedUpdate(postponedUpdates, flag, false);
                                    if (pair != null) {
                                        // Postponed positions are stored as distances from the
                                        // end, which later notifications at lower positions do not
                                        // change. Example: with size 10, posA 7 is stored as 2.
                                        // After one insertion the size is 11, and 11 - 2 - 1 gives
                                        // 8.
                                        int realPosA = currentListSize - pair.currentPos - 1;
                                        batchingCallback.onMoved(posA, realPosA);
                                        if ((status & 4) != 0) {
                                            callback.getChangePayload(posA, flag);
                                            batchingCallback.onChanged(realPosA, 1, (Object) null);
                                        }
                                    } else {
                                        // The counterpart has not been reached yet, so the move is
                                        // dispatched when it is.
                                        postponedUpdates.add(new PostponedUpdate(posA, currentListSize - posA - 1, true));
                                    }
                                } else {
                                    batchingCallback.onRemoved(posA, 1);
                                    // Only plain removals and insertions change the size. Moves
                                    // keep it.
                                    currentListSize--;
                                }
                            }
                            while (posB > endY) {
                                posB--;
                                int status2 = result.newItemStatuses[posB];
                                if ((status2 & 12) != 0) {
                                    int flag2 = status2 >> 4;
                                    PostponedUpdate pair2 = DiffResult.getPostponedUpdate(postponedUpdates, flag2, true);
                                    if (pair2 == null) {
                                        // The matching old item lies nearer the start, so this
                                        // target is kept as a distance from the end until it is
                                        // met.
                                        postponedUpdates.add(new PostponedUpdate(posB, currentListSize - posA, false));
                                    } else {
                                        batchingCallback.onMoved(currentListSize - pair2.currentPos - 1, posA);
                                        if ((status2 & 4) != 0) {
                                            callback.getChangePayload(flag2, posB);
                                            batchingCallback.onChanged(posA, 1, (Object) null);
                                        }
                                    }
                                } else {
                                    batchingCallback.onInserted(posA, 1);
                                    currentListSize++;
                                }
                            }
                            // Items on the diagonal stay in place. Only those whose low four
                            // status bits equal 2 get a change notification.
                            posA = snake4.x;
                            int oldPos = posA;
                            int newPos = startY;
                            for (int i2 = 0; i2 < size; i2++) {
                                if ((oldStatuses[oldPos] & 15) == 2) {
                                    callback.getChangePayload(oldPos, newPos);
                                    batchingCallback.onChanged(oldPos, 1, (Object) null);
                                }
                                oldPos++;
                                newPos++;
                            }
                            snakeIndex--;
                            // The next, earlier diagonal handles the positions up to this one's
                            // start.
                            posB = startY;
                        }
                        // The last batched event is only sent here.
                        batchingCallback.dispatchLastEvent();
                        fragment.updateButtons();
                        fragment.refreshIfNeeded();
                    }
                    return unit;
                }
            case 1:
                {
                    Long ms = (Long) p;
                    Intrinsics.checkNotNull(ms);
                    // labelFour is shown only when the time falls on the current day.
                    if (!AppUtils.isSameDay(ms, System.currentTimeMillis())) {
                        DetailEditorBinding binding = fragment.binding;
                        if (binding == null) {
                            // A null binding throws instead of updating the views.
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        ViewUtils.hide(binding.labelFour);
                    } else {
                        DetailEditorBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        ViewUtils.show(binding.labelFour);
                    }
                    DetailEditorBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    // "HH:mm" gives 24-hour time.
                    binding.labelThree.setText(DateFormat.format("HH:mm", ms.longValue()));
                    DetailEditorBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    binding1.labelTwo.setText(DateFormat.format("yyyy/MM/dd", ms.longValue()));
                    fragment.refreshIfNeeded();
                    return unit;
                }
            case 2:
                {
                    String[] newIds = (String[]) p;
                    Intrinsics.checkNotNullParameter(newIds, "newIds");
                    // The array is turned into a list before it is posted as the selected ids.
                    fragment.getEditViewModel().selectedIds.setValue(ListUtils.toList(newIds));
                    return unit;
                }
            case 3:
                {
                    List images = (List) p;
                    // The pending list is cleared before the null check, so a null argument throws
                    // and leaves it empty.
                    fragment.pendingImages.clear();
                    ArrayList arrayList = fragment.pendingImages;
                    Intrinsics.checkNotNull(images);
                    arrayList.addAll(images);
                    fragment.updateTagIcon();
                    return unit;
                }
            case 4:
                {
                    String tag = (String) p;
                    DetailEditorBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    Intrinsics.checkNotNull(tag);
                    Drawable drawable;
                    // A blank tag shows the default emoticon. Otherwise the tag text itself is
                    // drawn as the icon.
                    if (StringListUtils.isBlank(tag)) {
                        DetailEditorBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        drawable = ViewFinder.getDrawable(binding1.iconThree.getContext(), R.drawable.emoticon_excited_outline);
                    } else {
                        drawable = new TextDrawable(tag);
                    }
                    binding.iconThree.setImageDrawable(drawable);
                    fragment.refreshIfNeeded();
                    return unit;
                }
            case 5:
                {
                    // A value above zero shows the filled star. Zero or a negative value shows the
                    // outline.
                    if (((Integer) p).intValue() > 0) {
                        DetailEditorBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        binding.iconFive.setImageResource(R.drawable.ic_outline_star_24);
                    } else {
                        DetailEditorBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        binding.iconFive.setImageResource(R.drawable.ic_baseline_star_border_24);
                    }
                    fragment.refreshIfNeeded();
                    return unit;
                }
            // Every other index only refreshes the tag icon and the screen.
            default:
                {
                    fragment.updateTagIcon();
                    fragment.refreshIfNeeded();
                    return unit;
                }
        }
    }
}
