/*
 * Records where a moov box's content lies in the data source without reading it. parse stores the
 * source, the content start offset and the parent, then seeks past contentSize and stores the
 * resulting end offset. The reported type is always "moov".
 */
package unnamed;

import java.nio.ByteBuffer;

public final class Mp4MoovBox extends AbstractBox implements Box {
    public final String boxType;

    public Mp4MoovBox() {
        boxType = "moov";
    }

    @Override
    public final void parse(DataSource parser, ByteBuffer buffer, long contentSize, BoxContainer parent) {
        parser.position();
        buffer.remaining();
        buffer.remaining();
        this.dataSource = parser;
        this.offset = parser.position(); // start offset of the box content

        // skip the content and remember where it ends
        parser.seek(parser.position() + contentSize);
        this.endOffset = parser.position();

        this.parent = parent;
    }

    @Override
    public final String getType() {
        return boxType;
    }

    /**
     * Ignored, because this box never parses child boxes.
     */
    @Override
    public final void setBoxParser(BoxParser consumer) {
    }
}
