/*
 * Maps an Ad to the name of its configured network. The single stateless INSTANCE serves as the
 * element transform when attached ads are joined into one line of text.
 */
package com.taltator.addapptr.internal.module.debugscreen;

import com.taltator.addapptr.internal.ad.Ad;

import kotlin.jvm.functions.Function1;

import x.Lambda;

final /* synthetic */ class DebugScreenAlertDialogBuilder$createHtmlFromDebugInfoObject$2$1 extends Lambda<CharSequence> implements Function1<Ad, CharSequence> {
    public static final DebugScreenAlertDialogBuilder$createHtmlFromDebugInfoObject$2$1 INSTANCE = new DebugScreenAlertDialogBuilder$createHtmlFromDebugInfoObject$2$1();

    DebugScreenAlertDialogBuilder$createHtmlFromDebugInfoObject$2$1() {
        // The argument 1 declares the function's arity, matching Function1.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final CharSequence invoke(Ad ad) {
        return ad.getConfig().getNetwork().name();
    }
}
