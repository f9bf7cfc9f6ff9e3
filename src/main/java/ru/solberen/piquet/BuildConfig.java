package ru.solberen.piquet;

public final class BuildConfig {
    final public static boolean DEBUG = true;
}
