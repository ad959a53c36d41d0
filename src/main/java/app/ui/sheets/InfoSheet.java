/*
 * Sheet content that shows a text message next to an icon. createContentView inflates the
 * sheets_info layout and keeps its content and icon views in binding. onViewCreated then reads the
 * base binding from the superclass, sets the icon's visibility and puts the text into the content
 * view.
 */
package app.ui.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.fi0;
import com.brarelix.tex.R;
import com.maxkeppeler.sheets.core.views.SheetsContent;

import app.params.ParamsKt;
import app.ui.base.SheetContentFragment;
import app.ui.binding.SheetBinding;

public final class InfoSheet extends SheetContentFragment {
    public fi0 binding;
    public String text;
    public final String sheetTag = "InfoSheet";
    public final boolean iconVisible = true;

    @Override
    public final String getSheetTag() {
        return this.sheetTag;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ParamsKt.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SheetBinding sheetBinding = this.base;
        if (sheetBinding == null) {
            ParamsKt.throwUninitializedPropertyAccessException("base");
            throw null;
        }
        // Android visibility 0 is VISIBLE and 8 is GONE; iconVisible is fixed at true, so the icon
        // is shown.
        sheetBinding.body.icon.setVisibility(this.iconVisible ? 0 : 8);
        fi0 fi0Var = this.binding;
        if (fi0Var != null) {
            String str = this.text;
            // A null text leaves the content view as it was inflated.
            if (str != null) {
                ((SheetsContent) fi0Var.k).setText(str);
                return;
            }
            return;
        }
        // binding is assigned only in createContentView, so reaching here means that method has
        // not run.
        ParamsKt.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View createContentView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.sheets_info, null, false);
        // i tracks the ID being checked, so the exception names the first view that is missing,
        // checking content before icon.
        int i = R.id.content;
        SheetsContent sheetsContent = (SheetsContent) inflate.findViewById(R.id.content);
        if (sheetsContent != null) {
            i = R.id.icon;
            ImageView imageView = (ImageView) inflate.findViewById(R.id.icon);
            if (imageView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                this.binding = new fi0(constraintLayout, sheetsContent, imageView);
                return constraintLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
