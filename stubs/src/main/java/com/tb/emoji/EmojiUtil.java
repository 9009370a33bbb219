// Stands in for the tb emoji library's EmojiUtil: shows text whose [name] tokens become images from assets/emoji/<name>.png.
package com.tb.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtil {
    private static final Pattern EMOJI = Pattern.compile("\\[([^\\[\\]]+)\\]");

    public static void handlerEmojiText(TextView textView, String content, Context context) throws IOException {
        SpannableStringBuilder sb = new SpannableStringBuilder(
                Html.fromHtml(content == null ? "" : content).toString().trim());
        Matcher m = EMOJI.matcher(sb.toString());
        int size = (int) (textView.getTextSize() * 1.3f);
        while (m.find()) {
            Bitmap bitmap;
            try (InputStream in = context.getAssets().open("emoji/" + m.group(1) + ".png")) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (FileNotFoundException e) {
                continue;
            }
            if (bitmap == null) {
                continue;
            }
            BitmapDrawable d = new BitmapDrawable(context.getResources(), bitmap);
            d.setBounds(0, 0, size, size);
            sb.setSpan(new ImageSpan(d), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(sb);
    }
}
