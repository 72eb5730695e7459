package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.awt.GraphicsEnvironment;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Modal choice of font family, style and size.
 */
final class FontChooser {
    // In the order of the Font style values: PLAIN 0, BOLD 1, ITALIC 2, BOLD|ITALIC 3.
    private static String[] styles = {"Plain", "Bold", "Italic", "Bold Italic"};
    /**
     * Only these sizes are offered; a font of another size leaves the first size selected.
     */
    private static String[] sizes = {"8", "9", "10", "11", "12", "14", "16", "18", "20", "24", "28", "36"};

    // Returns the chosen font, or null when the choice is cancelled.
    public static Font choose(Component parent, String title, Font font) {
        String[] families = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        JComboBox familyBox = new JComboBox(families);
        // A family not installed here leaves the first family selected.
        familyBox.setSelectedItem(font.getFamily());
        JComboBox styleBox = new JComboBox(styles);
        // Works only because each Font style value equals its index in styles.
        styleBox.setSelectedIndex(font.getStyle());
        JComboBox sizeBox = new JComboBox(sizes);
        sizeBox.setSelectedItem(Integer.toString(font.getSize()));

        JPanel panel = new JPanel();
        panel.add(familyBox);
        panel.add(styleBox);
        panel.add(sizeBox);
        int answer = JOptionPane.showConfirmDialog(parent, panel, title,
                         JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        if (answer != JOptionPane.OK_OPTION) return null;
        // The size text always parses, since only the listed sizes can be picked.
        return new Font((String) familyBox.getSelectedItem(), styleBox.getSelectedIndex(),
                        Integer.parseInt((String) sizeBox.getSelectedItem()));
    }
}
