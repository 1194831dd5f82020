// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): only the members this app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Does not render PDF pages. load() reads the stream fully, counts the page objects ("/Type /Page"
 * not followed by "s", whitespace optional) and the view draws a white page with the text
 * "PDF · N pages". load() may run on any thread; the redraw is posted.
 */
public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");

    private volatile String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    private void show(byte[] bytes) {
        // ISO-8859-1 maps every byte to one char, so the markers are found wherever they are.
        Matcher m = PAGE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
        int n = 0;
        while (m.find()) {
            n++;
        }
        text = "PDF · " + n + " pages";
        post(new Runnable() {
            @Override
            public void run() {
                setContentDescription(text);
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null) {
            return;
        }
        canvas.drawColor(Color.WHITE);
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, paint);
    }

    /** The chained options of fromStream(); load() reads the stream and shows the placeholder. */
    public class Configurator {
        private final InputStream stream;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        /** Ignored: the placeholder has no pages to scroll to. */
        public Configurator defaultPage(int page) {
            return this;
        }

        /** Ignored: the placeholder does not swipe. */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        /** Ignored: the placeholder does not swipe. */
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        /** Ignored: nothing is rendered. */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public void load() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            try {
                int r;
                while ((r = stream.read(buf)) != -1) {
                    out.write(buf, 0, r);
                }
            } catch (IOException e) {
                // Keeps what was read before the failure.
            } finally {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            show(out.toByteArray());
        }
    }
}
