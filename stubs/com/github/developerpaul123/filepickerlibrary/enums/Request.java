package com.github.developerpaul123.filepickerlibrary.enums;

/**
 * Stand-in for FilePickerLibrary's enums.Request (DeveloperPaul123, not served).
 */
public enum Request {
    FILE
}
