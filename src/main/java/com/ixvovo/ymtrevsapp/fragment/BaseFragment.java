/*
 * Base for fragments whose layouts use a generated view binding: onCreateView finds the binding
 * class from the subclass's type argument, creates the binding through it, and builds a
 * non-cancelable loading dialog. onAttach must run first, since the dialog is built with the
 * stored context. onDestroyView dismisses the dialog and clears binding, so binding is only usable
 * between onCreateView and onDestroyView.
 */
package com.ixvovo.ymtrevsapp.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.ixvovo.ymtrevsapp.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public Context mContext;
    @SuppressWarnings("unchecked")
    protected T binding;
    private Dialog mProgressDialog;

    @Override
    @SuppressWarnings("JavaReflectionInvocation")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding class is the subclass's type argument; call its static inflate(...) reflectively.
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        // This works only when the subclass extends BaseFragment directly with a concrete binding
        // type, for example BaseFragment<ViewYapayCardBinding>; a further subclass or a type
        // variable would not yield a Class argument here.
        Class<T> clz = (Class<T>) parameterizedType.getActualTypeArguments()[0];
        try {
            Method method = clz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // null is the receiver because inflate is static; false leaves attaching the view to
            // the fragment framework.
            binding = (T) method.invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        mProgressDialog = newCommonProgressDialog(mContext);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        binding = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    private Dialog newCommonProgressDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = getLayoutInflater();

        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.progress_dialog, null, false);
        TextView loadingMsg = dialogView.findViewById(R.id.loading_msg);

        loadingMsg.setText(R.string.g_loading);

        builder.setView(dialogView);
        // Not cancelable, so back presses and outside taps do not close it; only
        // dismissProgressDialog or onDestroyView does.
        builder.setCancelable(false);

        return builder.create();
    }

    public void showProgressDialog() {
        // Both show and dismiss check isFinishing and the current state, and use the dialog
        // created in onCreateView, so they must not be called before it.
        if (!requireActivity().isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (!requireActivity().isFinishing() && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
