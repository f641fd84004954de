/*
 * A shared singleton that builds one glyph atlas per GL context and draws label text as textured
 * quads. The constructor measures each supported character with the Paint. load then lays the
 * characters out in equal cells across a square bitmap, uploads it as a texture and prepares
 * indices for up to MAX_CHARS quads. drawLabel binds the texture and vertex pointers and draws
 * each line as four offset halo copies plus the text. end unbinds the pointers. init must have run
 * on the current context before drawLabel, which otherwise draws nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.text.font.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLUtils;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels.RoadNameLabel;

/**
 * Draws map labels from a glyph texture. The texture is built when a GL context is first given
 * (init), from the sizes of CharMetrics: one cell per character, glyphs drawn with a sans-serif
 * Paint. Label sizes are in scene units (pixels times the metrics scale). A label is drawn with a
 * halo in the colour given to setColor and its text in the colour of its MarkerColor.
 */
public class FontRenderer {

    /**
     * Characters the atlas holds: printable ASCII, the range 160 to 255 and sixteen further
     * letters. A character's index here is its index in widths and coords.
     */
    private static final String CHARS;

    static {
        StringBuilder builder = new StringBuilder();
        for (char c = 32; c < 127; c++) {
            builder.append(c);
        }
        for (char c = 160; c < 256; c++) {
            builder.append(c);
        }
        builder.append("\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c");
        CHARS = builder.toString();
    }

    /**
     * Quads per batch; vertexData and the index buffer are sized for this many, and drawLine
     * flushes when a batch is full.
     */
    private static final int MAX_CHARS = 64;

    /**
     * Created lazily and never replaced; release drops only its GL references and keeps the
     * measured widths.
     */
    private static FontRenderer instance;

    private final CharMetrics metrics;
    private final Paint paint;
    /**
     * Unscaled advance width in pixels of each CHARS entry, measured once in the constructor.
     */
    private final float[] widths = new float[CHARS.length()];
    private final TexCoords[] coords = new TexCoords[CHARS.length()];

    /**
     * Context the texture was built for; init compares it with the given context to notice a new
     * one.
     */
    private GL10 gl;
    private int[] textureId;
    private GlVertexBuffer vertices;
    /**
     * Per quad, 4 vertices of 4 floats (x, y, s, t): 64 * 16 = 1024 floats.
     */
    private float[] vertexData = new float[MAX_CHARS * 4 * 4];
    private int charCount;

    /**
     * Halo colour set by setColor; starts as opaque white.
     */
    private float red = 1f, green = 1f, blue = 1f, alpha = 1f;

    private FontRenderer() {
        metrics = new CharMetrics();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        paint.setTextSize(metrics.getFontSize());
        paint.setColor(0xffffffff);
        for (int i = 0; i < CHARS.length(); i++) {
            widths[i] = paint.measureText(CHARS, i, i + 1);
        }
    }

    public static synchronized FontRenderer getInstance() {
        if (instance == null) {
            instance = new FontRenderer();
        }
        return instance;
    }

    /**
     * Builds the glyph texture for this GL context; does nothing when it is already built for it.
     */
    public static void init(GL10 gl) {
        FontRenderer renderer = getInstance();
        // A different context object, or a texture dropped by release, means the old texture id is
        // not valid here, so the atlas is built again.
        if (renderer.gl != gl || renderer.textureId == null) {
            renderer.load(gl);
        }
    }

    /**
     * Forgets the texture; the next init builds it again.
     */
    public static void release() {
        FontRenderer renderer = instance;
        if (renderer != null) {
            // Only references are dropped and no GL call is made, so this can run without a
            // current context.
            renderer.textureId = null;
            renderer.vertices = null;
            renderer.gl = null;
        }
    }

    private void load(GL10 gl) {
        this.gl = gl;
        int size = metrics.getTextureSize();
        float padding = metrics.getPadding();
        // Every cell has the same size, the line height and the widest glyph, each padded on both
        // sides and rounded up, so any glyph fits any cell.
        int cellHeight = (int) Math.ceil(metrics.getLineHeight() + 2 * padding);
        float maxWidth = 0;
        for (float width : widths) {
            maxWidth = Math.max(maxWidth, width);
        }
        int cellWidth = (int) Math.ceil(maxWidth + 2 * padding);

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int x = 0;
        int y = 0;
        for (int i = 0; i < CHARS.length(); i++) {
            // Wraps to the next row when the next cell would cross the right edge, e.g. a 512
            // texture with 30-pixel cells fits 17 cells per row (510 pixels).
            if (x + cellWidth > size) {
                x = 0;
                y += cellHeight;
            }
            // drawText places the baseline, so y is moved down by the ascent to put the glyph's
            // top at the padded cell corner.
            canvas.drawText(CHARS, i, i + 1, x + padding, y + padding + metrics.getAscent(), paint);
            // The region starts at the padded corner and spans the glyph's measured width and the
            // line height, the same shape as the quad drawLine builds.
            coords[i] = new TexCoords(size, size, x + padding, y + padding, widths[i], metrics.getLineHeight());
            x += cellWidth;
        }

        textureId = new int[1];
        gl.glGenTextures(1, textureId, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId[0]);
        // Linear filtering smooths glyphs when they are scaled; clamping keeps texels from the
        // opposite edge out of border samples.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        // GL keeps its own copy after the upload, so the bitmap can be recycled at once.
        bitmap.recycle();

        // Two triangles per quad, v, v+1, v+2 and v+2, v+3, v, e.g. quad 1 uses 4, 5, 6 and 6, 7,
        // 4, which matches the vertex order in drawLine.
        short[] indices = new short[MAX_CHARS * 6];
        for (int i = 0, v = 0; i < indices.length; i += 6, v += 4) {
            indices[i] = (short) v;
            indices[i + 1] = (short) (v + 1);
            indices[i + 2] = (short) (v + 2);
            indices[i + 3] = (short) (v + 2);
            indices[i + 4] = (short) (v + 3);
            indices[i + 5] = (short) v;
        }
        // Sized for one full batch; the indices never change, so they are set once here.
        vertices = new GlVertexBuffer(gl, MAX_CHARS * 4, indices.length, false, true, false);
        vertices.setIndices(indices, 0, indices.length);
    }

    /**
     * Halo colour, with components from 0 to 1, used for the four offset copies drawn behind each
     * line.
     */
    public void setColor(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /**
     * Draws the label's lines centred on (x, y), one line height apart.
     */
    public void drawLabel(RoadNameLabel label, int x, int y, MarkerColor color) {
        if (gl == null || textureId == null || label == null) {
            return;
        }
        // The name parts are the lines; without them the whole text is one line.
        List<String> lines = label.getNameParts();
        if (lines == null || lines.isEmpty()) {
            lines = java.util.Collections.singletonList(label.getText());
        }
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId[0]);
        vertices.bindPointers();

        float lineHeight = getLineHeight();
        // Lines are stacked down from top so that the block is centred on y, e.g. two lines of
        // height 20 at y 100 give top 120 and bottom edges 100 and 80, covering 80 to 120.
        float top = y + lineHeight * lines.size() / 2f;
        // The halo offset is one pixel in scene units.
        float halo = metrics.getScale();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line == null) {
                continue;
            }
            float left = x - measureWidth(line, color) / 2f;
            float baseline = top - lineHeight * (i + 1);
            // The halo colour is set again for every line because setTextColor changed it for the
            // previous line.
            gl.glColor4f(red, green, blue, alpha);
            // Four copies shifted left, right, down and up form an outline, and the text drawn
            // last sits on top of it.
            drawLine(line, left - halo, baseline);
            drawLine(line, left + halo, baseline);
            drawLine(line, left, baseline - halo);
            drawLine(line, left, baseline + halo);
            setTextColor(color);
            drawLine(line, left, baseline);
        }
    }

    private void setTextColor(MarkerColor color) {
        // Any MarkerColor other than these three gets dark grey.
        switch (color) {
            case LIGHT:
                gl.glColor4f(0.93f, 0.93f, 0.93f, 1f);
                break;
            case YELLOW:
                gl.glColor4f(1f, 0.82f, 0f, 1f);
                break;
            case RED:
                gl.glColor4f(0.82f, 0.06f, 0.06f, 1f);
                break;
            default:
                gl.glColor4f(0.2f, 0.2f, 0.2f, 1f);
                break;
        }
    }

    /**
     * Builds quads from left to right with (x, y) as the bottom-left corner, moving along by each
     * glyph's scaled width.
     */
    private void drawLine(String text, float x, float y) {
        float scale = metrics.getScale();
        float height = metrics.getLineHeight() * scale;
        float cursor = x;
        charCount = 0;
        for (int i = 0; i < text.length(); i++) {
            // Characters outside CHARS fall back to index 0, the space, so they leave a gap one
            // space wide.
            int index = CHARS.indexOf(text.charAt(i));
            if (index < 0) {
                index = 0;
            }
            float width = widths[index] * scale;
            TexCoords tex = coords[index];
            // 16 floats per quad: bottom-left, bottom-right, top-right and top-left, each as x, y,
            // s, t.
            int offset = charCount * 16;
            vertexData[offset] = cursor;
            vertexData[offset + 1] = y;
            vertexData[offset + 2] = tex.left;
            vertexData[offset + 3] = tex.bottom;
            vertexData[offset + 4] = cursor + width;
            vertexData[offset + 5] = y;
            vertexData[offset + 6] = tex.right;
            vertexData[offset + 7] = tex.bottom;
            vertexData[offset + 8] = cursor + width;
            vertexData[offset + 9] = y + height;
            vertexData[offset + 10] = tex.right;
            vertexData[offset + 11] = tex.top;
            vertexData[offset + 12] = cursor;
            vertexData[offset + 13] = y + height;
            vertexData[offset + 14] = tex.left;
            vertexData[offset + 15] = tex.top;
            cursor += width;
            charCount++;
            // A full batch is drawn at once, so a line longer than MAX_CHARS is split over several
            // draws.
            if (charCount == MAX_CHARS) {
                flush();
            }
        }
        // Draws the remaining quads; flush skips an empty batch.
        flush();
    }

    private void flush() {
        if (charCount > 0) {
            vertices.setVertices(vertexData, 0, charCount * 16);
            // Six indices per quad, always from index 0, since vertexData is refilled from the
            // start for each batch.
            vertices.draw(GL10.GL_TRIANGLES, 0, charCount * 6);
            charCount = 0;
        }
    }

    /**
     * Call after the last drawLabel of a pass to undo bindPointers; it does nothing before the
     * first init or after release.
     */
    public void end() {
        if (vertices != null) {
            vertices.unbindPointers();
        }
    }

    public float getLineHeight() {
        return metrics.getLineHeight() * metrics.getScale();
    }

    public float measureWidth(String text, MarkerColor color) {
        if (text == null) {
            return 0;
        }
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            int index = CHARS.indexOf(text.charAt(i));
            // Unknown characters count as a space, as in drawLine, so the measured width matches
            // the drawn width.
            width += widths[index < 0 ? 0 : index];
        }
        return width * metrics.getScale();
    }
}
