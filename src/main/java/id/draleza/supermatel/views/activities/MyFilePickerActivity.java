package id.draleza.supermatel.views.activities;

import com.github.developerpaul123.filepickerlibrary.FilePickerActivity;

/**
 * The app's file picker screen, opened by ImportDataActivity to choose the file to import.
 */
public class MyFilePickerActivity extends FilePickerActivity {
}
