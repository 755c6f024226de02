/*
 * TextView that, when built from a layout, loads fonts/title.ttf from the app assets and sets it
 * as its typeface, so every XML instance shows that font.
 */
package com.dravorio.mlbb;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTitleTextview extends TextView
{
    private Context context;
    private String fontName;

    public CustomTitleTextview(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        fontName = "title.ttf";
        applyFont();
    }

    private void applyFont()
    {
        // The path is relative to the assets root, so the file must sit under assets/fonts.
        final Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
        setTypeface(tf);
    }

    @Override
    public void setTypeface(Typeface tf)
    {
        super.setTypeface(tf);
    }
}
