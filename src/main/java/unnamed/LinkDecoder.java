package unnamed;

/**
 * Turns a link of the HTML tab back into its word, and the line-break escapes of definitions
 * into HTML breaks.
 */
final class LinkDecoder {
    // "cat," and "(cat)" both stand for "cat": punctuation around the word is dropped.
    public static String decode(String link) {
        // e.g. "(cat)": start becomes 1, end 4, giving "cat"; a link with no letter or digit gives
        // an empty string.
        int start = 0;
        int end = link.length();
        while (start < end && !Character.isLetterOrDigit(link.charAt(start))) start++;
        while (end > start && !Character.isLetterOrDigit(link.charAt(end - 1))) end--;
        return link.substring(start, end);
    }

    // A "\n" written in a definition becomes a break; the spaces keep it apart from the words.
    public static void decode() {
        // Matches the two characters backslash and n, not a newline.
        AppState.resultHtml = AppState.resultHtml.replace("\\n", " <br> ");
        AppState.bodyHtml = AppState.bodyHtml.replace("\\n", " <br> ");
    }
}
