package com.is.android.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the camera's QR code scanner (the action com.is.android.qrcode.SCAN_QR_CODE; the scanner's module is not
 * in the tree, and a JVM has no camera): the code that the camera would read is typed into the field, and OK hands it
 * back as the result's BARCODE_OBJECT string.
 */
public class QrCodeScannerActivity extends Activity {

    public static final String BARCODE_OBJECT = "BARCODE_OBJECT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText code = new EditText(this);
        code.setHint("QR code");
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(BARCODE_OBJECT, code.getText().toString()));
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(code);
        layout.addView(ok);
        setContentView(layout);
    }
}
