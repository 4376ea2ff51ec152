package file.picker.newfile;

/**
 * Receives the file name entered in the new file dialog.
 */
public interface FileNameListener {
    /**
     * Receives the raw input text, which may be an empty string.
     */
    void onNameEntered(String name);
}
