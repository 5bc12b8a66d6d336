/*
 * Compares two Comparable values in natural order or in reverse, chosen by the order value given
 * at construction. compare casts both arguments to Comparable, and the Kotlin null checks throw on
 * a null argument. reversed switches between the two shared instances. The thenComparing variants
 * hand off to the library's default chaining, so they behave like the standard Comparator
 * defaults.
 */
package comparison;

import j$.util.Comparator$_CC;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import kotlin.jvm.internal.Intrinsics;

public final class OrderComparator implements Comparator, j$.util.Comparator {
	
	/**
	 * Order 0 selects natural order; the compare switch treats every other value as reverse.
	 */
	public static final OrderComparator NATURAL_ORDER = new OrderComparator(0);
	public static final OrderComparator REVERSE_ORDER = new OrderComparator(1);
	
	public final int order;
	
	public OrderComparator(int order) {
		this.order = order;
	}
	
	@Override
	public final int compare(Object a, Object b) {
		// Any order other than 0 swaps the operands, so comparing 3 with 5 gives a negative result
		// under order 0 and a positive one under order 1.
		switch (order) {
			case 0: {
				Comparable first = (Comparable) a;
				Comparable second = (Comparable) b;
				Intrinsics.checkNotNullParameter(first, "a");
				Intrinsics.checkNotNullParameter(second, "b");
				return first.compareTo(second);
			}
			default: {
				Comparable first = (Comparable) a;
				Comparable second = (Comparable) b;
				Intrinsics.checkNotNullParameter(first, "a");
				Intrinsics.checkNotNullParameter(second, "b");
				return second.compareTo(first);
			}
		}
	}
	
	@Override
	public final Comparator reversed() {
		// Returns a shared instance instead of a new one, so reversing twice gives NATURAL_ORDER
		// again; an instance built with order 2 compares in reverse and reverses to NATURAL_ORDER.
		switch (order) {
			case 0:
				return REVERSE_ORDER;
			default:
				return NATURAL_ORDER;
		}
	}
	
	@Override
	public final Comparator thenComparing(Comparator comparator) {
		return Comparator$_CC.$default$thenComparing(this, comparator);
	}
	
	@Override
	public final Comparator thenComparingDouble(ToDoubleFunction function) {
		return Comparator$_CC.$default$thenComparingDouble(this, function);
	}
	
	@Override
	public final Comparator thenComparingInt(ToIntFunction function) {
		return Comparator$_CC.$default$thenComparingInt(this, function);
	}
	
	@Override
	public final Comparator thenComparingLong(ToLongFunction function) {
		return Comparator$_CC.$default$thenComparingLong(this, function);
	}
	
	@Override
	public final Comparator thenComparing(Function function) {
		return Comparator$_CC.$default$thenComparing(this, function);
	}
	
	@Override
	public final Comparator thenComparing(Function function, Comparator comparator) {
		return Comparator$_CC.$default$thenComparing(this, function, comparator);
	}
	
}
