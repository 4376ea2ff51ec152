package com.github.developerpaul123.filepickerlibrary.enums;

/**
 * Stand-in for FilePickerLibrary's enums.Scope (DeveloperPaul123, not served).
 */
public enum Scope {
    ALL
}
