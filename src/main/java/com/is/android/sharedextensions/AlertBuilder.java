package com.is.android.sharedextensions;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Collects what an alert dialog shows (title, message or custom view, choices, buttons), then builds
 * or shows it. Filled through Context.alert { … }.
 */
public class AlertBuilder<D extends DialogInterface> {

    private final Context ctx;
    private final AlertDialog.Builder builder;
    private CharSequence title;
    private int titleResource;
    private CharSequence message;
    private int messageResource;
    private View customView;
    private boolean cancelable = true;

    public AlertBuilder(Context ctx) {
        this.ctx = ctx;
        this.builder = new AlertDialog.Builder(ctx);
    }

    public Context getCtx() {
        return ctx;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        builder.setTitle(title);
    }

    public int getTitleResource() {
        return titleResource;
    }

    public void setTitleResource(int titleResource) {
        this.titleResource = titleResource;
        builder.setTitle(titleResource);
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        builder.setMessage(message);
    }

    public int getMessageResource() {
        return messageResource;
    }

    public void setMessageResource(int messageResource) {
        this.messageResource = messageResource;
        builder.setMessage(messageResource);
    }

    public View getCustomView() {
        return customView;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
        builder.setView(customView);
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        builder.setCancelable(cancelable);
    }

    public void positiveButton(int textResource, Function1<? super DialogInterface, Unit> onClicked) {
        builder.setPositiveButton(textResource, (dialog, which) -> onClicked.invoke(dialog));
    }

    public void positiveButton(CharSequence text, Function1<? super DialogInterface, Unit> onClicked) {
        builder.setPositiveButton(text, (dialog, which) -> onClicked.invoke(dialog));
    }

    public void negativeButton(int textResource, Function1<? super DialogInterface, Unit> onClicked) {
        builder.setNegativeButton(textResource, (dialog, which) -> onClicked.invoke(dialog));
    }

    public void negativeButton(CharSequence text, Function1<? super DialogInterface, Unit> onClicked) {
        builder.setNegativeButton(text, (dialog, which) -> onClicked.invoke(dialog));
    }

    public void neutralButton(int textResource, Function1<? super DialogInterface, Unit> onClicked) {
        builder.setNeutralButton(textResource, (dialog, which) -> onClicked.invoke(dialog));
    }

    /** A list of choices, one of them checked (-1 for none); onItemSelected gets its index. */
    public void singleChoiceItems(List<? extends CharSequence> items, int checkedItem,
                                  Function2<? super DialogInterface, ? super Integer, Unit> onItemSelected) {
        builder.setSingleChoiceItems(items.toArray(new CharSequence[0]), checkedItem,
                (dialog, which) -> onItemSelected.invoke(dialog, which));
    }

    public AlertDialog build() {
        return builder.create();
    }

    public AlertDialog show() {
        return builder.show();
    }
}
