/*
 * Bottom sheet that shows the native ad's headline and an Exit button; the callback field decides
 * what it shows and what Exit does. That field must be set, and must hold a loaded ad, before the
 * view is created, because onCreateView reads it at once.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telralin.stoicquotes.R;

import callbacks.BottomSheetCallback;

/**
 * The exit sheet: the native ad's headline and an Exit button.
 */
public final class BottomSheetFragment extends BottomSheetDialogFragment {

    public BottomSheetCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet, container, false);
        TextView headline = view.findViewById(R.id.sheet_headline);
        headline.setText(callback.getNativeAd().getHeadline());
        view.findViewById(R.id.sheet_exit).setOnClickListener(new ExitClickListener());
        return view;
    }

    /** Leaves the app through the callback. */
    final class ExitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The sheet is dismissed before onExit runs, so it is already gone when the callback,
            // which in NativeAdCallback finishes the activity, runs.
            dismiss();
            callback.onExit();
        }
    }
}
