/**
 * Copies each module's rectangle into a flat short array when the data is loaded, then builds tile
 * bounds in place from that cache. A tile's bounds are its cached rectangle shifted by x and y and
 * mirrored by flip flags. loadData must run before fillTile or fillTransformed, since both read
 * the cache.
 */
public final class TileMap extends SpriteData {

    // four entries per module: x1, y1, x2, y2
    private short[] tileCoords;
    int columns;

    final void loadData(byte[] data, int ignored) {
        super.load(data, 0);
        int tiles = this.getModuleCount();
        // Four shorts per module, so module i occupies indices 4i to 4i+3; values are narrowed to
        // 16 bits.
        this.tileCoords = new short[tiles << 2];

        int[] xy = new int[4];
        for(int i=0; i<tiles; i++) {
            this.getModuleRect(xy, i, 0, 0, 0);
            this.tileCoords[i << 2] = (short)xy[0];
            this.tileCoords[(i << 2) + 1] = (short)xy[1];
            this.tileCoords[(i << 2) + 2] = (short)xy[2];
            this.tileCoords[(i << 2) + 3] = (short)xy[3];
        }
    }

    final void fillTransformed(int[] rect, int frame, int moduleIndex, int x, int y, int flags) {
        if(rect == null) rect = new int[4];
        // Resolves the frame's module to a tile index, adds the module's offset within the frame
        // to x and y, and merges the module's flags with the caller's before filling.
        this.fillTile(rect, this.getFrameModuleIndex(frame, moduleIndex), x + this.getFrameModuleX(frame, moduleIndex), y + this.getFrameModuleY(frame, moduleIndex),  this.getFrameModuleFlags(frame, moduleIndex, flags));
    }

    final void fillTile(int[] outputArr, int tileIdx, int x, int y, int flags) {
        if(outputArr == null) outputArr = new int[4];
        int minX = this.tileCoords[tileIdx << 2];
        int maxX = this.tileCoords[(tileIdx << 2) + 2];
        int minY = this.tileCoords[(tileIdx << 2) + 1];
        int maxY = this.tileCoords[(tileIdx << 2) + 3];
        outputArr[0] = minX + x;
        outputArr[2] = maxX + x;
        outputArr[1] = minY + y;
        outputArr[3] = maxY + y;
        // bit 1: horizontal flip
        if((flags & 1) != 0) {
            // Mirrors about x: with minX 2, maxX 10 and x 100, the span becomes 90 to 98 instead
            // of 102 to 110.
            outputArr[0] = -maxX + x;
            outputArr[2] = -minX + x;
        }

        // bit 2: vertical flip
        if((flags & 2) != 0) {
            // Mirrors about y in the same way, so the top and bottom edges swap.
            outputArr[1] = -maxY + y;
            outputArr[3] = -minY + y;
        }

    }


    final void getTileVertices(int x, int y, int[] outputArr, int flags) {
        super.getFrameRect(x, y, outputArr, 0);
    }
}
