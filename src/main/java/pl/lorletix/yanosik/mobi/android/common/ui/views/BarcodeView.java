/*
 * Draws the current barcode string as Code 128 bars scaled to fill the view's width. encode builds
 * the symbol sequence: a fixed start symbol, one symbol per character, a checksum symbol and a
 * fixed closing symbol. encodeSymbol expands each symbol's digit pattern into alternating black
 * and white bars with module counts, and onDraw sums all module counts to size each bar
 * proportionally. Encoding is redone on every draw; setBarcode only stores the text and
 * invalidates.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BarcodeView extends View {

    private Paint paint;
    private String barcode = "";

    public BarcodeView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        reset();
    }

    public BarcodeView(final Context context) {
        this(context, null);
    }

    public BarcodeView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void reset() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        barcode = "";
    }

    private List<BarcodeViewHolder> encode(String charactersToEncode) {
        List<BarcodeViewHolder> list = new ArrayList<>();

        int counter = 0;
        int validator = 0;

        Code128Symbol startSymbol = Code128Symbol.CHAR_104;
        // The checksum starts from the start symbol's code and adds each character's value times
        // its 1-based position, e.g. values 10 and 20 give code + 10*1 + 20*2 = code + 50.
        validator += startSymbol.code;
        list.addAll(encodeSymbol(startSymbol));

        // encode each character from message
        for (int i = 0; i < charactersToEncode.length(); i++) {
            Code128Symbol currentCharacter = Code128Symbol.fromCharacter(charactersToEncode.charAt(i));
            validator += (currentCharacter.getValue() * (counter + 1));
            list.addAll(encodeSymbol(currentCharacter));
            counter++;
        }

        // The weighted sum is reduced modulo 103 to pick the checksum symbol, so the value looked
        // up is always between 0 and 102.
        list.addAll(encodeSymbol(Code128Symbol.fromValue(validator % 103)));
        list.addAll(encodeSymbol(Code128Symbol.CHAR_106));

        return list;
    }

    private List<BarcodeViewHolder> encodeSymbol(Code128Symbol symbol) {
        List<BarcodeViewHolder> list = new ArrayList<>();

        String pattern = symbol.getPattern();
        for (int i = 0; i < pattern.length(); i++) {
            // Each pattern digit is a bar width in modules; a character other than 0-9 would make
            // parseInt throw.
            int margin = Integer.parseInt(String.valueOf(pattern.charAt(i)));
            BarcodeViewHolder holder = new BarcodeViewHolder(this);
            holder.width = symbol.getValue();
            // The height field carries the colour, alternating from black: index 0 is black, 1
            // white, 2 black, and so on.
            holder.height = (i + 1) % 2 == 0 ? Color.WHITE : Color.BLACK;
            holder.margin = margin;
            list.add(holder);
        }

        return list;
    }

    public void setBarcode(final String barcode) {
        this.barcode = barcode;
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {

        float height = getHeight();
        float width = getWidth();

        // Even an empty barcode still yields the start, checksum and closing symbols.
        List<BarcodeViewHolder> all = encode(barcode);

        int sum = 0;
        for (BarcodeViewHolder barcodeViewHolder : all) {
            sum += barcodeViewHolder.margin;
        }

        // Gives the width per module, e.g. a 300 px view and 100 modules in total give 3 px per
        // module. Bars are placed left to right with no gaps, so the last one ends at the right
        // edge.
        float unitWidth = width / sum;

        float currentPadding = 0;

        for (BarcodeViewHolder holder : all) {
            float currentWidth = unitWidth * holder.margin;
            paint.setColor(holder.height);
            RectF rectF = new RectF();
            rectF.top = 0;
            rectF.bottom = height;
            rectF.left = currentPadding;
            rectF.right = currentPadding + currentWidth;

            canvas.drawRect(rectF, paint);
            currentPadding += currentWidth;
        }
    }
}
