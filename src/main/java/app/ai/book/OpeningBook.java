package app.ai.book;

import com.rensalix.serializable.move.ChessBasedPieceMove;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Opening lines read from openings.txt beside this class: one line per opening, moves written
 * from-square then to-square ("e2e4"), as Cell.toString gives them.
 */
public class OpeningBook {

    public final List<List<String>> lines = new ArrayList<>();

    public OpeningBook() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                OpeningBook.class.getResourceAsStream("openings.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isBlank()) {
                    lines.add(Arrays.asList(line.trim().split("\\s+")));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The moves that continue a line whose first moves are the moves played; empty when the game
     * has left the book.
     */
    public List<String> nextMoves(List<? extends ChessBasedPieceMove> played) {
        List<String> playedNotation = new ArrayList<>();
        for (ChessBasedPieceMove move : played) {
            playedNotation.add(notation(move));
        }
        Set<String> next = new LinkedHashSet<>();
        for (List<String> line : lines) {
            if (line.size() > playedNotation.size()
                    && line.subList(0, playedNotation.size()).equals(playedNotation)) {
                next.add(line.get(playedNotation.size()));
            }
        }
        return new ArrayList<>(next);
    }

    /** The move as the book writes it: from-square then to-square ("e2e4"). */
    public static String notation(ChessBasedPieceMove move) {
        return move.getFromCell().toString() + move.getToCell().toString();
    }
}
