/*
 * Persists a settings record, a table of names and ints held in AngleTable, and a RaceCanvas
 * profile in MIDP record stores, and also draws a scrolling text screen and a rectangle-built
 * block font, and loads images by index. Each sync method opens its store and, with mode 1 or when
 * the store has no records yet, packs the current values into a fixed byte buffer and writes them
 * as record 1. Otherwise it reads record 1 and unpacks it in the same byte order. The int fields
 * go through packInts and unpackInts, which use four little-endian bytes per int. Storage and
 * image errors are caught and not reported, so a failed call can leave values partly updated.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class GameStorage {

    /**
     * Buffer for the profile record of syncPageTable; only bytes 0 to 82 carry data, and a read
     * replaces this array with the stored record.
     */
    private byte[]      pageTableBytes = new byte[500];
    /**
     * Buffer for the name and int tables: 2 × 72 names of 12 bytes (1728 bytes) plus 2 × 72 ints
     * of 4 bytes (576 bytes) fill bytes 0 to 2303 of the 2500.
     */
    private byte[]      highTableBytes = new byte[2500];
    /**
     * Handle reused by hasPageTable, syncHighTable and syncPageTable; each of them opens it and
     * closes it within one call.
     */
    private RecordStore store          = null;
    private RecordStore langStore      = null;


    /**
     * The record holds languageIdx and soundOn in the first two of four bytes. soundOn is cut
     * to a byte. mode 1 or an empty store writes the record; otherwise it is read. Any RMS error
     * is ignored, leaving the fields as they were.
     */
    public final void syncLanguage(RaceCanvas race, int mode) {
        byte[] buf = new byte[4];
        try {
            // Opening with create set to true makes the first call create an empty store, which
            // the next check then treats as a save.
            langStore = RecordStore.openRecordStore("lang", true);
            if (langStore.getNumRecords() == 0 || mode == 1) {
                buf[0] = race.languageIdx;
                buf[1] = (byte) race.soundOn;
                if (langStore.getNumRecords() == 0) {
                    langStore.addRecord(buf, 0, 4);
                } else {
                    // The first record added to a store gets ID 1, so this overwrites the record
                    // that addRecord made on an earlier call.
                    langStore.setRecord(1, buf, 0, 4);
                }
            } else {
                // Only bytes 0 and 1 are used; bytes 2 and 3 are written as zero and never read.
                byte[] record = langStore.getRecord(1);
                race.languageIdx = record[0];
                race.soundOn     = record[1];
            }
            langStore.closeRecordStore();
        } catch (Exception ex) {}
    }
    public final boolean hasPageTable() {
        try {
            // Because create is enabled, the ptable store exists after this call even when it
            // reports false; any RMS exception also yields false.
            store = RecordStore.openRecordStore("ptable", true);
            if (store.getNumRecords() == 0) {
                store.closeRecordStore();
                return false;
            }
            store.closeRecordStore();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
    /**
     * Saves or loads AngleTable's two 72-entry name tables and two 72-entry int tables as one
     * 2500-byte record 1 in store hstable. Mode 1 saves; other modes load, except that an empty
     * store is first seeded with default names and saved. Each name needs at least 12 characters,
     * since exactly 12 are copied; a shorter one throws, the catch ends the call and nothing is
     * stored.
     */
    public final void syncHighTable(int mode) {

        int pos = 0;
        char[] chars = new char[12];
        try {
            store = RecordStore.openRecordStore("hstable", true);
            int records = store.getNumRecords();
            if (records == 0 || mode == 1) {
                if (records == 0) {
                    // Seeding only happens on an empty store: entry i gets defaultNames[i & 7], so
                    // the eight defaults repeat, e.g. entries 8 and 16 both get defaultNames[0].
                    // The int tables are saved as they stand.
                    for (int i = 0; i < 72; i++) {
                        AngleTable.nameTableA[i] = AngleTable.defaultNames[i & 7];
                        AngleTable.nameTableB[i] = AngleTable.defaultNames[i & 7];
                    }
                }
                for (int i = 0; i < 72; i++) {
                    chars = AngleTable.nameTableA[i].toCharArray();
                    for (int j = 0; j < 12; j++) {
                        // Only the low 8 bits of each char are kept.
                        highTableBytes[pos] = (byte) chars[j];
                        pos++;
                    }
                }
                for (int i = 0; i < 72; i++) {
                    chars = AngleTable.nameTableB[i].toCharArray();
                    for (int j = 0; j < 12; j++) {
                        highTableBytes[pos] = (byte) chars[j];
                        pos++;
                    }
                }
                // The names end at byte 1728; timeTableA fills 1728 to 2015 and packInts returns
                // 2016, where timeTableB starts and runs to 2303.
                int pos2 = packInts(highTableBytes, pos, 0, AngleTable.timeTableA, 72);
                packInts(highTableBytes, pos2, 0, AngleTable.timeTableB, 72);
                if (store.getNumRecords() == 0) {
                    store.addRecord(highTableBytes, 0, 2500);
                } else {
                    store.setRecord(1, highTableBytes, 0, 2500);
                }
                store.closeRecordStore();
            } else {
                // The record array replaces the buffer, and the read walks the save layout in the
                // same order: names A, names B, then the two int tables.
                highTableBytes = store.getRecord(1);
                for (int i = 0; i < 72; i++) {
                    for (int j = 0; j < 12; j++) {
                        // The cast sign-extends, so stored bytes 128 to 255 come back as chars
                        // 0xFF80 to 0xFFFF.
                        chars[j] = (char) highTableBytes[pos];
                        pos++;
                    }
                    AngleTable.nameTableA[i] = String.valueOf(chars);
                }
                for (int i = 0; i < 72; i++) {
                    for (int j = 0; j < 12; j++) {
                        chars[j] = (char) highTableBytes[pos];
                        pos++;
                    }
                    AngleTable.nameTableB[i] = String.valueOf(chars);
                }
                // pos is 1728 here as in the save, so the int tables are read from the offsets
                // they were written to.
                int pos3 = unpackInts(highTableBytes, pos, 0, AngleTable.timeTableA, 72);
                unpackInts(highTableBytes, pos3, 0, AngleTable.timeTableB, 72);
                store.closeRecordStore();
            }
        } catch (Exception ex) {}
    }
    /**
     * Saves or loads the RaceCanvas profile as record 1 of store ptable, with the same mode rule
     * as syncHighTable. Layout: player name chars at bytes 0 to 11, second name at 12 to 23,
     * teamIndex 36, countryIndex 37, lapTimes as 8 ints at 38 to 69, then rankIndex, levelCount,
     * bestRank, startPos, gameMode and difficulty at 70 to 75, barValues at 76 to 79, pointsLeft
     * 80, penaltyCount 81 and levelCount again at 82.
     */
    public final void syncPageTable(RaceCanvas race, int mode) {

        try {
            int pos = 0;
            store = RecordStore.openRecordStore("ptable", true);
            int records = store.getNumRecords();
            if (records == 0 || mode == 1) {
                for (int i = 0; i < 12; i++) {
                    // Both names are written in one pass, char i going to byte i and byte i + 12,
                    // which leaves pos at 12 after the loop.
                    pageTableBytes[pos]      = (byte) race.playerNameChars[i];
                    pageTableBytes[pos + 12] = (byte) race.secondNameChars[i];
                    pos++;
                }
                // With pos at 12 these land at bytes 36 and 37, so bytes 24 to 35 stay unused.
                pageTableBytes[pos + 24] = (byte) race.teamIndex;
                pageTableBytes[pos + 25] = (byte) race.countryIndex;
                // lapTimes start at pos + 26 = 38; packInts returns pos plus 32 = 44, not the
                // absolute index, so every later offset keeps the same +26: 44 + 26 = 70.
                int p = packInts(pageTableBytes, pos, 26, race.lapTimes, 8);
                pageTableBytes[p + 26] = (byte) race.rankIndex;
                pageTableBytes[p + 27] = (byte) race.levelCount;
                pageTableBytes[p + 28] = (byte) race.bestRank;
                pageTableBytes[p + 29] = (byte) race.startPos;
                pageTableBytes[p + 30] = (byte) race.gameMode;
                pageTableBytes[p + 31] = (byte) race.difficulty;
                // p advances with i, so the four values go to bytes 76 to 79 and p ends at 48,
                // which puts pointsLeft at 48 + 32 = 80.
                for (int i = 0; i < 4; i++) {
                    pageTableBytes[p + 32] = (byte) race.barValues[i];
                    p++;
                }
                pageTableBytes[p + 32] = (byte) race.pointsLeft;
                pageTableBytes[p + 33] = (byte) race.penaltyCount;
                pageTableBytes[p + 34] = (byte) race.levelCount;
                if (store.getNumRecords() == 0) {
                    store.addRecord(pageTableBytes, 0, 500);
                } else {
                    store.setRecord(1, pageTableBytes, 0, 500);
                }
            } else {
                pageTableBytes = store.getRecord(1);
                for (int i = 0; i < 12; i++) {
                    race.playerNameChars[i] = (char) pageTableBytes[pos];
                    race.secondNameChars[i] = (char) pageTableBytes[pos + 12];
                    pos++;
                }
                // Bytes come back signed, so each single-byte field round-trips only for values
                // from -128 to 127.
                race.teamIndex  = pageTableBytes[pos + 24];
                race.countryIndex = pageTableBytes[pos + 25];
                int p = unpackInts(pageTableBytes, pos, 26, race.lapTimes, 8);
                race.rankIndex  = pageTableBytes[p + 26];
                race.levelCount = pageTableBytes[p + 27];
                race.bestRank   = pageTableBytes[p + 28];
                race.startPos   = pageTableBytes[p + 29];
                race.gameMode   = pageTableBytes[p + 30];
                race.difficulty = pageTableBytes[p + 31];
                for (int i = 0; i < 4; i++) {
                    race.barValues[i] = pageTableBytes[p + 32];
                    // barCopy is loaded with the same values as barValues.
                    race.barCopy[i]   = pageTableBytes[p + 32];
                    p++;
                }
                race.pointsLeft   = pageTableBytes[p + 32];
                race.penaltyCount = pageTableBytes[p + 33];
                // Byte 82 is read last; levelIndex is one less than levelCount, e.g. levelCount 3
                // gives levelIndex 2.
                race.levelCount   = pageTableBytes[p + 34];
                race.levelIndex   = race.levelCount - 1;
            }
            store.closeRecordStore();
        } catch (Exception ex) {}
    }
    /**
     * Writes count ints as four bytes each, low byte first, starting at bytes[pos + offset]. It
     * returns pos + 4 × count without the offset, so callers add the same offset to the returned
     * position. For example 70000 (0x00011170) is written as 0x70, 0x11, 0x01, 0x00.
     */
    private static int packInts(byte[] bytes, int pos, int offset, int[] values, int count) {
        for (int i = 0; i < count; i++) {
            bytes[pos + offset]     = (byte) values[i];
            bytes[pos + offset + 1] = (byte) (values[i] >> 8);
            bytes[pos + offset + 2] = (byte) (values[i] >> 16);
            // The byte cast keeps only the low 8 bits, so >>> and >> give the same byte here.
            bytes[pos + offset + 3] = (byte) (values[i] >>> 24);
            pos += 4;
        }
        return pos;
    }
    /**
     * Reverses packInts: reads count little-endian ints from bytes[pos + offset] into values and
     * returns pos + 4 × count. Each byte is lifted from signed -128..127 to 0..255 before
     * shifting, e.g. 0x70, 0x11, 0x01, 0x00 gives 112 + 17 × 256 + 1 × 65536 = 70000.
     */
    private static int unpackInts(byte[] bytes, int pos, int offset, int[] values, int count) {
        for (int i = 0; i < count; i++) {
            values[i]  = bytes[pos + offset];
            if (values[i] < 0) {
                values[i] = 256 + values[i];
            }
            int b;
            if ((b = bytes[pos + offset + 1]) < 0) {
                b += 256;
            }
            values[i] += b << 8;
            if ((b = bytes[pos + offset + 2]) < 0) {
                b += 256;
            }
            values[i] += b << 16;
            if ((b = bytes[pos + offset + 3]) < 0) {
                b += 256;
            }
            // A top byte of 128 or more shifts into the sign bit, so negative ints come back
            // intact: four 0xFF bytes sum to 0xFFFFFFFF, which is -1.
            values[i] += b << 24;
            pos += 4;
        }
        return pos;
    }
    // Draws a scrolling text screen and handles the two soft keys.
    public static void drawFrame(RaceCanvas race, Graphics g) {

        // Resets the clip to the whole screen so a clip set earlier does not cut this frame.
        g.setClip(0, 0, race.screenWidth, race.screenHeight);
        race.drawFrame(g, 1, 0);
        // Rows are 12 px apart, starting at 40 plus scrollOffset, which drops by one per frame,
        // so the rows move up.
        for (int i = 0; i < AngleTable.rowCodes.length; i++) {
            race.drawCentredLabel(g, AngleTable.rowCodes[i],
                40 + i * 12 + race.scrollOffset, 16777215);
        }
        // The border images are drawn after the rows, so they overlay rows near the top and bottom
        // edges.
        g.drawImage(race.borderImage, 0, 0, 0);
        Font f = g.getFont();
        g.drawImage(race.borderImage, 0, race.screenHeight - race.borderImage.getHeight(), 0);
        // The button sits 3 px left of and 2 px above the back label drawn below; both are
        // right-aligned by the label's width in the current font.
        g.drawImage(race.buttonImage,
            race.screenWidth - f.stringWidth(race.texts[RaceCanvas.backLabel]) - 7, 293, 0);
        // The colour starts at 16777215 (0xFFFFFF) and falls by 131586 (0x020202) per unit of
        // animOffset, lowering each of the three bytes by 2, e.g. animOffset 10 gives 0xEBEBEB;
        // the title also moves right by animOffset.
        RaceCanvas.drawText(g, race.texts[RaceCanvas.titleLabel],
            16 + race.animOffset, 16, 16777215 - race.animOffset * 131586);
        RaceCanvas.drawText(g, race.texts[RaceCanvas.backLabel],
            race.screenWidth - f.stringWidth(race.texts[RaceCanvas.backLabel]) - 4, 295, 16777215);
        // Scrolling halts at -382 or -700, the ends reached from the starting offsets 0 and -514
        // set below; at -382, row 35 is drawn at 40 + 420 - 382 = 78.
        if (race.scrollOffset != -382 && race.scrollOffset != -700) {
            race.scrollOffset--;
        }
        // keyCode -6 flips toggle between two pages of rows: toggle 0 restarts at offset 0 and
        // scrolls to -382, toggle 1 starts at -514 and scrolls to -700.
        if (race.actionPending == 0 && race.keyCode == -6) {
            // Setting actionPending to 1 keeps the -7 check below from also firing in this frame,
            // and neither key acts on later frames until actionPending is 0 again.
            race.actionPending = 1;
            race.toggle = 1 - race.toggle;
            if (race.toggle == 0) {
                race.scrollOffset = 0;
            } else {
                race.scrollOffset = -514;
            }
        }
        if (race.actionPending == 0 && race.keyCode == -7) {
            race.actionPending = 1;
            // keyCode -7 leaves this screen by switching to screen 21.
            race.setScreen(21);
        }
    }
    /**
     * Draws text in a block font made of filled rectangles, one bitmap per character from a
     * 27-entry table, centred on x + dx with its top at y, all in one colour. Sizes are
     * fixed-point with 8 fractional bits and grow with scale + 4: with scale 4 a stroke is 400
     * units (1 px), a full-height stroke 1840 (7 px) and letters step 2240 (8.75 px). toUpperCase
     * maps lowercase letters, and '.' has its own bitmap.
     */
    public static void drawBlockText(Graphics g, String text, int scale, int dx, int x, int y, int color) {

        // width and heightHalf always come out equal; both serve as the stroke thickness and as
        // the step between columns and rows.
        int width        =  (scale + 4) * 50;
        int heightHalf   =  (scale + 4) * 50;
        int height       =  (scale + 4) * 230;
        int letterSpacing = (scale + 4) * 280;
        g.setColor(color);
        if (text == "R\u00edo") {
            text = "Rio";
        }
        text = text.toUpperCase();
        // Fixed-point (8 fractional bits) position, centred on x + dx
        int fixedX = (x + dx) << 8;
        int fixedY = y << 8;
        // Moving left by half the total run centres the text, e.g. 5 letters at spacing 2240 move
        // it 5600 units (about 21.9 px) left.
        fixedX -= (text.length() * letterSpacing) >> 1;

        // Segment bitmaps for each letter, indexed from 'A'
        int[] bits = { 177, 689, 545, 561, 673, 161, 1697, 145, 12, 528, 32769, 513, 53,
                        65553, 561, 2209, 817, 8329, 5792, 36, 529, 529, 533, 145, 144, 393888, 128 };

        // Letters start two stroke widths right of the centred start.
        int cursorX = fixedX + width + width;
        int cursorY = fixedY;

        for (int i = 0; i < text.length(); i++) {
            int bitmap;
            int ch = text.charAt(i);
            if (ch == '.') {
                bitmap = 1 << 19;
            } else {
                ch -= 'A';
                // Characters below 'A', such as spaces and digits, draw nothing, but i still
                // counts them, so each leaves a blank slot.
                if (ch < 0) continue;
                bitmap = bits[ch];
            }

            // Each letter's left edge in fixed point. Every rectangle below converts with >> 8,
            // and because >> binds more loosely than +, - and *, each sum is formed before the
            // shift.
            int lx2 = cursorX + i * letterSpacing;
            int ly  = cursorY;

            // Vertical strokes
            if ((bitmap & 0x01) == 1)
                g.fillRect(lx2 >> 8, ly >> 8, width >> 8, height >> 8);
            // Bit 17 draws the lower part of the left column, from two strokes down for three
            // strokes; bit 12 draws its top part, 2.75 strokes tall.
            if ((bitmap & (1 << 17)) == (1 << 17))
                g.fillRect(lx2 >> 8, ly + heightHalf + heightHalf >> 8, width >> 8, heightHalf + heightHalf + heightHalf >> 8);
            if ((bitmap & (1 << 12)) == (1 << 12))
                g.fillRect(lx2 >> 8, ly >> 8, width >> 8, heightHalf + heightHalf + heightHalf - (heightHalf >> 2) >> 8);
            // Each step moves one stroke width right, giving columns 0 to 4: bits 0, 17 and 12 in
            // column 0, bits 1 and 19 in column 1, bit 2 in column 2, bits 3 and 13 in column 3,
            // and bits 4, 10, 18, 11 and 15 in column 4.
            lx2 += heightHalf;
            if ((bitmap & 2) == 2)
                g.fillRect(lx2 >> 8, ly >> 8, width >> 8, height >> 8);
            // Dot
            if ((bitmap & (1 << 19)) == (1 << 19))
                g.fillRect(lx2 >> 8, ly + heightHalf + heightHalf + heightHalf >> 8, width + width >> 8, heightHalf + heightHalf >> 8);
            lx2 += heightHalf;
            if ((bitmap & 4) == 4)
                g.fillRect(lx2 >> 8, ly >> 8, width >> 8, height >> 8);
            lx2 += heightHalf;
            if ((bitmap & 8) == 8)
                g.fillRect(lx2 >> 8, ly >> 8, width >> 8, height >> 8);
            if ((bitmap & (1 << 13)) == (1 << 13))
                g.fillRect(lx2 >> 8, ly + heightHalf + heightHalf >> 8, width + width >> 8, heightHalf + heightHalf + heightHalf - (heightHalf >> 2) >> 8);
            lx2 += heightHalf;
            if ((bitmap & 16) == 16)
                g.fillRect(lx2 >> 8, ly >> 8, width >> 8, height >> 8);
            if ((bitmap & (1 << 10)) == (1 << 10))
                g.fillRect(lx2 >> 8, ly + heightHalf + heightHalf >> 8, width >> 8, heightHalf + heightHalf + heightHalf >> 8);
            if ((bitmap & (1 << 18)) == (1 << 18))
                g.fillRect(lx2 >> 8, ly >> 8, width >> 8, heightHalf + heightHalf + heightHalf - (heightHalf >> 2) >> 8);
            if ((bitmap & (1 << 11)) == (1 << 11))
                g.fillRect(lx2 >> 8, ly >> 8, width >> 8, heightHalf + heightHalf + heightHalf - (heightHalf >> 2) >> 8);
            // Bit 15 draws two short pieces in column 4, one at the top and one from three strokes
            // down, each 1.75 strokes tall.
            if ((bitmap & (1 << 15)) == (1 << 15)) {
                g.fillRect(lx2 >> 8, ly >> 8, width >> 8, heightHalf + heightHalf - (heightHalf >> 2) >> 8);
                g.fillRect(lx2 >> 8, ly + heightHalf + heightHalf + heightHalf >> 8, width >> 8, heightHalf + heightHalf - (heightHalf >> 2) >> 8);
            }
            // Horizontal strokes
            int rx = cursorX + i * letterSpacing;
            // Horizontal bars start at the letter's left edge rx and step down one stroke per row
            // through five rows; bits 5 to 9 give a bar five strokes wide on rows 0 to 4.
            if ((bitmap & (1 << 5)) == (1 << 5))
                g.fillRect(rx >> 8, ly >> 8, width * 5 >> 8, heightHalf >> 8);
            // Bit 13 also adds a four-stroke bar on row 0, so this one bit gives both this bar and
            // the column 3 stroke above.
            if ((bitmap & (1 << 13)) == (1 << 13))
                g.fillRect(rx >> 8, ly >> 8, width << 2 >> 8, heightHalf >> 8);

            ly += heightHalf;
            if ((bitmap & (1 << 6)) == (1 << 6))
                g.fillRect(rx >> 8, ly >> 8, width * 5 >> 8, heightHalf >> 8);
            // Bit 16 places single-stroke blocks one column further right on each of rows 1, 2 and
            // 3, forming a stepped diagonal.
            if ((bitmap & (1 << 16)) == (1 << 16))
                g.fillRect(rx + width >> 8, ly >> 8, width >> 8, heightHalf >> 8);

            ly += heightHalf;
            if ((bitmap & (1 << 7)) == (1 << 7))
                g.fillRect(rx >> 8, ly >> 8, width * 5 >> 8, heightHalf >> 8);
            if ((bitmap & (1 << 16)) == (1 << 16))
                g.fillRect(rx + width + width >> 8, ly >> 8, width >> 8, heightHalf >> 8);
            // Bit 15 adds a four-stroke bar on row 2 besides its two column 4 pieces.
            if ((bitmap & (1 << 15)) == (1 << 15))
                g.fillRect(rx >> 8, ly >> 8, width << 2 >> 8, heightHalf >> 8);

            ly += heightHalf;
            if ((bitmap & (1 << 8)) == (1 << 8))
                g.fillRect(rx >> 8, ly >> 8, width * 5 >> 8, heightHalf >> 8);
            if ((bitmap & (1 << 16)) == (1 << 16))
                g.fillRect(rx + width + width + width >> 8, ly >> 8, width >> 8, heightHalf >> 8);

            ly += heightHalf;
            if ((bitmap & (1 << 9)) == (1 << 9))
                g.fillRect(rx >> 8, ly >> 8, width * 5 >> 8, heightHalf >> 8);
        }
    }

    /**
     * Loads the image or images for one index from the /gfx/ resources into fields of the
     * RaceCanvas; an index with no case does nothing. Any exception is caught, so a missing file
     * leaves that field and any later one in the same case unchanged, while images already loaded
     * in that case stay set. Labels such as 41 + 2 are plain constants (43), so the order of the
     * cases carries no meaning.
     */
    public static void loadImage(RaceCanvas race, int index) {
        String dir = "/gfx/";
        try {
            switch (index) {
            case 85:
                race.treeImage = Image.createImage(dir + "tree.png");
                race.buttonImage = Image.createImage(dir + "button.png");
                break;

            case 10:
                race.trackImages[7] = Image.createImage(dir + "rioh.png");
                break;

            case 11:
                race.trackImages[8] = Image.createImage(dir + "sepangh.png");
                break;

            case 9:
                race.trackImages[6] = Image.createImage(dir + "assenh.png");
                break;

            case 6:
                race.trackImages[3] = Image.createImage(dir + "lemansh.png");
                break;

            case 7:
                race.trackImages[4] = Image.createImage(dir + "mugelloh.png");
                break;

            case 8:
                race.trackImages[5] = Image.createImage(dir + "donh.png");
                break;

            case 4:
                race.trackImages[1] = Image.createImage(dir + "donh.png");
                break;

            case 5:
                race.trackImages[2] = Image.createImage(dir + "jerezh.png");
                break;

            case 3:
                race.trackImages[0] = Image.createImage(dir + "back11.png");
                break;

            case 2:
                race.titleImage = Image.createImage(dir + "title.png");
                break;

            case 41:
                race.circuitImages[1] = Image.createImage(dir + "sachsen.png");
                break;

            case 42:
                race.circuitImages[2] = Image.createImage(dir + "jerez.png");
                break;

            case 40:
                race.circuitImages[0] = Image.createImage(dir + "suzuka.png");
                break;

            case 41 + 2:
                race.circuitImages[3] = Image.createImage(dir + "lemans.png");
                break;

            case 41 + 3:
                race.circuitImages[4] = Image.createImage(dir + "mugello.png");
                break;

            case 41 + 4:
                race.circuitImages[5] = Image.createImage(dir + "doning.png");
                break;

            case 41 + 5:
                race.circuitImages[6] = Image.createImage(dir + "assen.png");
                break;

            case 41 + 6:
                race.circuitImages[7] = Image.createImage(dir + "rio.png");
                break;

            case 41 + 7:
                race.circuitImages[8] = Image.createImage(dir + "sepang.png");
                break;

            case 12:
                race.sunImage = Image.createImage(dir + "sun.png");
                break;

            case 25:
                race.tileImages[29] = Image.createImage(dir + "wbot.png");
                break;

            case 13:
                race.tileImages[17] = Image.createImage(dir + "stop.png");
                break;

            case 14:
                race.tileImages[18] = Image.createImage(dir + "bikedown.png");
                break;

            case 15:
                race.tileImages[19] = Image.createImage(dir + "mandown.png");
                break;

            case 16:
                race.tileImages[20] = Image.createImage(dir + "wheely1.png");
                break;

            case 17:
                race.tileImages[21] = Image.createImage(dir + "wheely2.png");
                break;

            case 18:
                race.tileImages[22] = Image.createImage(dir + "wheely3.png");
                break;

            case 19:
                race.tileImages[23] = Image.createImage(dir + "endo1.png");
                break;

            case 20:
                race.tileImages[24] = Image.createImage(dir + "endo2.png");
                break;

            case 21:
                race.tileImages[25] = Image.createImage(dir + "looka.png");
                break;

            case 22:
                race.tileImages[26] = Image.createImage(dir + "lookb.png");
                break;

            case 23:
                race.tileImages[27] = Image.createImage(dir + "wina.png");
                break;

            case 24:
                race.tileImages[28] = Image.createImage(dir + "winb.png");
                break;

            case 26:
                race.tileImages[30] = Image.createImage(dir + "shakea.png");
                break;

            case 27:
                race.tileImages[31] = Image.createImage(dir + "shakeb.png");
                break;

            case 28:
                // Index 28 fills tileImages 0 to 16 from nbike0.png to nbike16.png; a failure
                // stops the loop and leaves the higher slots as they were.
                for (int i = 0; i < 17; i++) {
                    race.tileImages[i] = Image.createImage(dir + "nbike" + i + ".png");
                }

                break;

            case 29:
                race.bikeImages[0] = Image.createImage(dir + "onb0.png");
                break;

            case 30:
                race.bikeImages[1] = Image.createImage(dir + "onb1.png");
                break;

            case 31:
                race.bikeImages[2] = Image.createImage(dir + "onb2.png");
                break;

            case 32:
                race.bikeImages[3] = Image.createImage(dir + "onb3.png");
                break;

            case 33:
                race.bikeImages[4] = Image.createImage(dir + "tnb0.png");
                break;

            case 34:
                race.bikeImages[5] = Image.createImage(dir + "tnb1.png");
                break;

            // Index 35 fills two bike slots, 6 and 7.
            case 35:
                race.bikeImages[6] = Image.createImage(dir + "tnb2.png");
                race.bikeImages[7] = Image.createImage(dir + "tnb3.png");
                break;

            case 36:
                race.bikeImages[8] = Image.createImage(dir + "snb0.png");
                break;

            case 37:
                race.bikeImages[9] = Image.createImage(dir + "snb1.png");
                break;

            case 38:
                race.bikeImages[10] = Image.createImage(dir + "snb2.png");
                break;

            case 38 + 1:
                race.bikeImages[11] = Image.createImage(dir + "snb3.png");
                break;

            case 50:
                race.borderImage = Image.createImage(dir + "xuan0.png");
                race.buttonBackImage = Image.createImage(dir + "buttonback.png");
                break;

            case 49:
                race.stripeImageA = Image.createImage(dir + "xuan1.png");
                race.stripeImageB = Image.createImage(dir + "xuan2.png");
                break;

            case 51:
                Image.createImage(dir + "logo.png");
                break;

            case 52:
                Image.createImage(dir + "thq.png");
                break;

            case 53:
                race.ridersImage = Image.createImage(dir + "riders.png");
                break;

            case 54:
                race.selectorImage = Image.createImage(dir + "febike.png");
                break;

            case 55:
                race.flagsImage = Image.createImage(dir + "flags.png");
                race.countryImage = Image.createImage(dir + "guojia.png");
                race.arrowImage = Image.createImage(dir + "jiantou.png");
                break;

            case 56:
                race.panelImage = Image.createImage(dir + "wicons.png");
                break;

            case 57:
                race.rainImage = Image.createImage(dir + "rain.png");
                break;

            case 58:
                race.vehicleImages[0] = Image.createImage(dir + "des0.png");
                break;

            case 59:
                race.vehicleImages[1] = Image.createImage(dir + "des1.png");
                break;

            case 60:
                race.vehicleImages[2] = Image.createImage(dir + "des2.png");
                break;

            case 61:
                race.vehicleImages[3] = Image.createImage(dir + "des3.png");
                break;

            case 62:
                race.vehicleImages[4] = Image.createImage(dir + "des4.png");
                break;

            case 63:
                race.vehicleImages[5] = Image.createImage(dir + "des5.png");
                break;

            case 64:
                race.buttonImages[0] = Image.createImage(dir + "tun.png");
                break;

            case 65:
                race.buttonImages[1] = Image.createImage(dir + "tun2.png");
                break;

            case 66:
                race.buttonImages[2] = Image.createImage(dir + "wat.png");
                break;

            case 67:
                race.bendImages[0] = Image.createImage(dir + "lbend1.png");
                break;

            case 68:
                race.bendImages[1] = Image.createImage(dir + "lbend2.png");
                break;

            case 69:
                race.bendImages[2] = Image.createImage(dir + "lbend3.png");
                break;

            case 70:
                race.bendImages[3] = Image.createImage(dir + "lbend4.png");
                break;

            case 71:
                race.bendImages[4] = Image.createImage(dir + "lbend5.png");
                break;

            case 72:
                race.bendImages[5] = Image.createImage(dir + "lbend6.png");
                break;

            case 73:
                race.bendImages[6] = Image.createImage(dir + "lbend7.png");
                break;

            case 74:
                race.bendImages[7] = Image.createImage(dir + "lbend8.png");
                break;

            case 75:
                race.bendImages[8] = Image.createImage(dir + "lbend9.png");
                break;

            case 76:
                race.bendImages[9] = Image.createImage(dir + "lbend10.png");
                break;

            case 77:
                race.roofImages[0] = Image.createImage(dir + "lroof0.png");
                break;

            case 78:
                race.roofImages[1] = Image.createImage(dir + "lroof1.png");
                break;

            case 79:
                race.roofImages[2] = Image.createImage(dir + "lroof2.png");
                break;

            case 80:
                race.roofImages[3] = Image.createImage(dir + "lroof3.png");
                break;

            case 81:
                race.roadImages[0] = Image.createImage(dir + "road1.png");
                break;

            case 82:
                race.roadImages[1] = Image.createImage(dir + "road2.png");
                break;

            case 83:
                race.dialImage = Image.createImage(dir + "dial1.png");
                break;

            case 84:
                race.bannerImages[0] = Image.createImage(dir + "arr0.png");
                break;
            }
        } catch (Exception ex) {}
    }
}
