package com.bumptech.glide;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;

import kotlinx.coroutines.flow.Flow;
import util.functions.UnaryFunction;

/**
 * Thin forwarders under the tree's name: ホ = kotlin.ResultKt.throwOnFailure, Ḝ = Room's
 * FlowUtil.createFlow for a query taking the connection.
 */
public final class u3d24_2 {
    private u3d24_2() {
    }

    public static void ホ(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Flow Ḝ(RoomDatabase db, boolean inTransaction, String[] tables, UnaryFunction query) {
        return FlowUtil.createFlow(db, inTransaction, tables, query::invoke);
    }
}
