package pl.lorletix.yanosik.mobi.android.common.services.map.status;

import java.io.Serializable;

/**
 * Serializable because StatusNotifier puts instances into an Intent extra. Every constructor sets
 * level INFO; warnings are set afterwards.
 */
public class StatusMessage implements Serializable {

    /**
     * Is this status message active to show in GUI. If not active, message should be hidden in GUI
     */
    private boolean active;
    /**
     * Status is progress (is loading in progress or not)
     */
    private boolean progress;
    /**
     * Current status message
     */
    private String message;

    /**
     * Stays INFO unless setLevel is called.
     */
    private LogLevel level;

    /**
     * Create inactive status message
     */
    public StatusMessage() {
        setMessage("");
        setProgress(false);
        setActive(false);
        setLevel(LogLevel.INFO);
    }

    /**
     * Create status message with empty text. Can be used only for showing progress status in GUI
     *
     * @param progress is load progress in-progress
     */
    public StatusMessage(boolean progress) {
        // Active but with empty text, so only the progress state is shown.
        setMessage("");
        setProgress(progress);
        setActive(true);
        setLevel(LogLevel.INFO);
    }

    /**
     * Create status message
     *
     * @param message Status message to show in GUI
     * @param progress is load progress in-progress
     */
    public StatusMessage(String message, boolean progress) {
        setMessage(message);
        setProgress(progress);
        setActive(true);
        setLevel(LogLevel.INFO);
    }

    public boolean isProgress() {
        return progress;
    }

    /**
     * Setters return this so calls can be chained, as StatusNotifier does with setLevel.
     */
    public StatusMessage setProgress(boolean progress) {
        this.progress = progress;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public StatusMessage setMessage(String message) {
        this.message = message;
        return this;
    }

    public boolean hasMessage() {
        // Null, empty or whitespace-only text all count as no message.
        return message != null && !message.trim().equals("");
    }

    public boolean isActive() {
        return active;
    }

    public StatusMessage setActive(boolean active) {
        this.active = active;
        return this;
    }

    @Override
    public String toString() {
        return "isStatusActive: " + isActive() + ", isProgress: " + isProgress() + ", isMessageActive: " + hasMessage() + ", message: " + getMessage();
    }

    public StatusMessage setLevel(LogLevel level) {
        this.level = level;
        return this;
    }
}
