package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A Windows Meta File format image. */
public final class WmfImage extends PdfImage {

    /**
     * Constructs a WmfImage.
     *
     * @param wmf A byte array representation of the WMF file. If this is null, assumes a URL was
     *            provided and will open that URL instead.
     */
    public WmfImage(byte[] wmf) throws IOException, WmfFormatException {
        // Whether rawData is null decides where draw reads from later, so it must stay null
        // exactly when wmf is null.
        rawData = wmf;
        originalData = wmf;
        type = 35;

        InputStream input = null;
        try {
            String prefix;
            // Read either from the URL or from the byte array
            if (wmf == null) {
                // With no bytes, url must already be set; prefix only names the source in the
                // error message.
                input = url.openStream();
                prefix = url.toString();
            } else {
                input = new ByteArrayInputStream(rawData);
                prefix = "Byte array";
            }
            WmfReader wmfReader = new WmfReader(input);
            int magic = wmfReader.readInt();

            // Any other leading value rejects the input before any size is derived from it.
            if (magic != -1698247209) {
                throw new WmfFormatException(ResourceStrings.getMessage("1.is.not.a.valid.placeable.windows.metafile", prefix));
            }

            // Skip the next header word
            wmfReader.readWord();
            // Read the bounding box
            int bl = wmfReader.readShort();
            // The bounding box is read as left, top, right, bottom in metafile units; inch gives
            // units per inch.
            int bt = wmfReader.readShort();
            int br = wmfReader.readShort();
            int bb = wmfReader.readShort();

            int inch = wmfReader.readWord();

            dpiX = 72;
            dpiY = 72;

            // Units become points at 72 per inch, e.g. a box 2880 units tall with inch 1440 gives
            // 144 points.
            top = scaledHeight = (bb - bt) / (float) inch * 72f;
            right = scaledWidth = (br - bl) / (float) inch * 72f;
        } finally {
            if (input != null) {
                input.close();
            }
            // Runs even when reading throws, so the plain size reflects whatever edges were set by
            // then.
            plainWidth = right - left;
            plainHeight = top - bottom;
        }
    }

    public final void draw(GraphicsContext g) throws IOException, RenderException {
        templateData[0] = g;
        float scaleX = right - left;
        float scaleY = top - bottom;

        // The clip box is reset to the image size in points at the origin before any record plays.
        ClipBounds clip = g.boundingBox;
        clip.left = 0;
        clip.right = scaleX;
        clip.bottom = 0;
        clip.top = scaleY;

        InputStream input = null;
        try {
            // Same source choice as the constructor; the stream is reopened on every draw.
            if (rawData == null) {
                input = url.openStream();
            } else {
                input = new ByteArrayInputStream(rawData);
            }
            new WmfRecordPlayer(input, g).readAll();
        } finally {
            if (input != null) {
                input.close();
            }
        }
    }

}
