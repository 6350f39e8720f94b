/*
 * Holds the computer levels offered, in the order of the list passed in; the list is kept as
 * given.
 */
package app.ai;

import com.rensalix.serializable.settings.AIDifficulty;

import java.util.List;

/**
 * The computer levels offered.
 */
public class DifficultyList {
    public final List<AIDifficulty> difficulties;

    public DifficultyList(List<AIDifficulty> difficulties) {
        this.difficulties = difficulties;
    }
}
