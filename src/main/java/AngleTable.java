/**
 * Tables shared by the screens and GameStorage. The name and time tables hold 9 tracks x 8
 * places, indexed track * 8 + place.
 */
public final class AngleTable {

    public static String[] nameTableA = new String[72];
    public static String[] nameTableB = new String[72];
    public static int[]    timeTableA = new int[72];
    public static int[]    timeTableB = new int[72];

    // The first-run names of both high-score tables. Each must be exactly 12 chars.
    public static final String[] defaultNames = {
        "Gaolei      ", "Biyaji      ", "Aidehua     ", "Huoqisen    ",
        "Dailuo      ", "Kema        ", "Wanglang    ", "Bojiyali    "
    };

    // Help rows as label indexes: the game text up to row 41, a blank row, then each key
    // followed by its action. The key list starts 514 px down.
    public static final int[] rowCodes = {
        226, 227, 228, 229, 230, 231, 232, 233, 234, 235, 236, 237, 238, 239,
        240, 241, 242, 243, 244, 245, 246, 247, 248, 249, 250, 251, 252, 253,
        254, 255, 256, 257, 258, 259, 260, 261, 262, 263, 264, 265, 266, 267,
        103,
        27, 34, 28, 35, 29, 36, 30, 37, 31, 38, 32, 39, 33, 40
    };

    // Track names for GameStorage.drawBlockText, in the order of labels 139-147. drawBlockText
    // knows "R\u00edo" by this very literal.
    public static final String[] trackNames = {
        "Suzuka", "Sachsen", "Jerez", "Shanghai", "Mugello", "Donington", "Assen", "R\u00edo", "Sepang"
    };
}
