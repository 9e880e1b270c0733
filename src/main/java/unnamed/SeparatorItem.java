/*
 * Renders a horizontal rule as an inline element. createItems emits a single placeholder chunk
 * tagged "SEPARATOR" that points back to this item, and draw strokes the line across the given
 * span. The defaults give a 1-unit line at full width; alignment 6 falls into the centered branch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SeparatorItem implements Element, Drawable {
    public final float lineWidth;
    public final float widthPercent;
    public final int alignment;

    public SeparatorItem() {
        this.lineWidth = 1.0F;
        this.widthPercent = 100.0F;
        this.alignment = 6;
    }

    @Override
    public final void draw(DrawContext canvas, float left, float right, float y) {
        canvas.saveState();
        float width;
        float xPosition;
        // A negative percentage is an absolute width
        if (this.widthPercent < 0.0F) {
            width = -this.widthPercent;
        } else {
            width = (right - left) * this.widthPercent / 100.0F;
        }

        // 0 = left, 2 = right, anything else is centered
        switch (this.alignment) {
            case 0:
                xPosition = 0.0F;
                break;
            case 1:
            default:
                // Cases 1 and any unlisted value land here. With left=10, right=110 and 100%,
                // width=100 and xPosition=(100-100)/2=0, so the line runs from 10 to 110.
                xPosition = (right - left - width) / 2.0F;
                break;
            case 2:
                xPosition = right - left - width;
        }

        canvas.setLineWidth(this.lineWidth);
        float yLine = y + 0.0F;
        canvas.moveTo(left + xPosition, yLine);
        canvas.lineTo(xPosition + width + left, yLine);
        canvas.stroke();
        canvas.restoreState();
    }

    @Override
    public final List createItems() {
        List items = new ArrayList();
        // The object-replacement character reserves a single glyph slot in the text. The separator
        // itself is drawn through the attribute that carries this item.
        Chunk chunk = new Chunk("\ufffc", new ChunkAttributes());
        chunk.setAttribute(new Object[]{this, true}, "SEPARATOR");
        chunk.splitCharacter = null;
        items.add(chunk);
        return items;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final boolean accept(Visitor visitor) {
        try {
            return visitor.visit(this);
        } catch (DocumentException ignored) {
            return false;
        }
    }

    @Override
    public final int type() {
        return 55;
    }
}
