/*
 * Searches chess moves on a 0x88 board held in public fields that callers fill and read directly,
 * and table must be set before search runs. search deepens iteratively with a null-move probe,
 * reductions and the transposition table. It makes and unmakes each move in place while
 * evaluateExchange and readEvalEntry update evalScore and positionalScore. At the root, bestMove
 * picks the mode: 8000 searches until the time limit and then switches to checking the best move
 * found, which plays it, while a from square plus targetSquare checks that one move and plays it
 * if accepted. Callers then snapshot the board with storePosition.
 */
package app.engine.micromax;

import com.boardgame.random.SeededRandom;

// Micro-Max style search on a 0x88 board: squares with a 0x88 bit set are off the board.
public class MicromaxSearch {

    public final SeededRandom random = new SeededRandom(1234L);

    public boolean verbose = false;

    public int historyIndex;
    public int moveCount;
    public int[] history;
    public int[][] historyTable;
    public int rootScore;
    /**
     * Colour bit of the side to move, 8 or 16; search passes 24 - side for the opponent.
     */
    public int side;
    /**
     * Root mode switch and result: 8000 requests a search, any other value is the from square of a
     * move to check, and after a search it holds the chosen from square.
     */
    public int bestMove;
    public int avoidSquare;
    public int quietMoves;
    /**
     * Grows by gain >> 7 for each move played at the root; thresholds of 30 and 35 in search
     * change penalties, reductions and the null-move test.
     */
    public int materialScore;
    /**
     * evalScore and positionalScore are running sums changed on each make and restored from saved
     * copies on unmake. evalScore also feeds the hash slot, and positionalScore is stored per slot
     * and must match for a slot's depth and move to be reused.
     */
    public int evalScore;
    public int positionalScore;
    public int nodeCount;
    public int promotionChar;
    /**
     * Indexed by captured & 7 and multiplied by 37; index 4 holds the only negative entry, so only
     * taking a type-4 piece can make gain negative.
     */
    public int[] pieceValues;
    /**
     * moveOffsets[pieceType + 16] gives the index just before that type's step offsets, which are
     * read until a 0; entries from 24 on are read by the caller as back-rank codes.
     */
    public int[] moveOffsets;
    /**
     * Slots 0 to 127 are the 0x88 squares. Slot 128 takes the writes aimed at rookSquare or
     * skipSquare when they are 128. The off-board right half of each row is read at square + 8
     * into positionalGain.
     */
    public int[] board;

    /**
     * Read as four-byte entries; 1035 bytes covers the highest index reached, 7 * 128 + 127 + 8 +
     * 3 = 1034.
     */
    public byte[] evalTable;

    public int nodes;

    public long startTime;
    public int timeLimitMillis;
    public int targetSquare;

    public boolean stopped;

    public boolean initialized;
    public int column;
    public int row;
    public int keyIndex;

    /**
     * Parallel arrays that share one slot index, which search keeps even and at most 0x7fffe, so
     * tableSize must exceed 0x7fffe; a depth of 99 locks a slot against further stores.
     */
    public static final class TranspositionTable {

        /**
         * bestMoves holds the best to square, with 0x80 set when that move set no skip square.
         * flags packs the best from square with 0x08 for a score above the lower bound and 0x80
         * for one below the upper bound; no on-board 0x88 square uses those bits.
         */
        public final byte[] bestMoves;
        public final byte[] depths;
        public final byte[] flags;
        public final int[] evals;
        public final int[] scores;

        public TranspositionTable(int tableSize) {
            evals = new int[tableSize];
            scores = new int[tableSize];
            flags = new byte[tableSize];
            bestMoves = new byte[tableSize];
            depths = new byte[tableSize];
        }
    }

    public TranspositionTable table;
    public int lastSkipSquare;

    public MicromaxSearch() {

        history = new int[1024];
        historyTable = new int[1024][64];
        pieceValues = new int[]{0, 2, 2, 7, -1, 8, 12, 23};
        moveOffsets = new int[]{
                -16, -15, -17, 0, 1, 16, 0, 1, 16, 15, 17, 0,
                14, 18, 31, 33, 0, 7, -1, 11, 6, 8, 3, 6, 6, 3, 5, 7, 4, 5, 3, 6
        };
        board = new int[129];
        evalTable = new byte[1035];
        lastSkipSquare = 0;
        rootScore = 0;
        bestMove = 0;
        nodes = 0;
        stopped = false;
        nodeCount = materialScore = evalScore = positionalScore = 0;
    }

    // stores the 64 squares of the current position, marking the en passant square
    public final void storePosition(int idx) {
        // j + (j & 56) converts 0..63 to a 0x88 index: 13 becomes 21, which is row 1, column 5.
        for (int j = 0; j < (64); ++j) {
            historyTable[idx][j] = board[
                    j + (j & 56)];
        }
        if (nonZero(lastSkipSquare & 0x88)) {
            return;
        }
        // Parsed as (lastSkipSquare + (lastSkipSquare & 7)) >> 1, which maps 0x88 back to 0..63: 0x25
        // gives (37 + 5) / 2 = 21.
        int i = lastSkipSquare + (lastSkipSquare & 7) >> 1;

        historyTable[idx][i] |= 1 << 6;
    }

    /**
     * Runs after the move is made, so board[to] already holds the moved and possibly promoted
     * piece; offset 8 shifts all three squares for the positionalScore lookup.
     */
    public final int evaluateExchange(int offset, int from, int to, int captureSquare, int captured, int piece) {
        return readEvalEntry(to + offset, board[to]) - readEvalEntry(from + offset, piece)
                - readEvalEntry(captureSquare + offset, captured);
    }

    // reads a little-endian int from the evaluation table
    public final int readEvalEntry(int square, int piece) {

        int pieceType = piece & 7;

        // Each piece type owns a 128-byte block, and the colour bit shifts the square by 8: square
        // 20 with piece 9 reads from 20 + 8 + 128 = 156.
        int idx = ((square + (piece & 8))) + (pieceType * 128);

        byte b0 = evalTable[idx];
        byte b1 = evalTable[idx + 1];
        byte b2 = evalTable[idx + 2];
        byte b3 = evalTable[idx + 3];

        return (b3 << 24) +
                (b2 << 16) +
                (b1 << 8) +
                (b0 << 0);

    }

    /**
     * Returns the score for side within innerAlpha and beta. score is the running static value and
     * skippedSquare the square a double step or castling passed, or 128 for none. fromType is 8 at
     * the root, 128 for a null move and the previous target otherwise, and maxDepth is the depth
     * to reach.
     */
    public final int search(int side, int innerAlpha, int beta, int score, int skippedSquare, int fromType, int maxDepth,
            boolean verbose) {

        int originalEvalScore = evalScore;
        int originalPositionalScore = positionalScore;

        nodes++;

        // Parsed as (side * skippedSquare + evalScore) & 0x7fffe, so the slot index is always even and
        // at most 0x7fffe.
        int hashLockIndex = side * skippedSquare + originalEvalScore & 0x7fffe;

        // Alpha drops by one when below score and beta when at or below it, matching the +1 added
        // on return to results below score; alpha -8000 with score 0 gives -8001.
        int maxWinningScore = innerAlpha - (innerAlpha < score ? 1 : 0);
        int maxLoserScore = beta - (beta <= score ? 1 : 0);

        int cachedDepth = (table.depths[hashLockIndex]) & 0xFF;
        int bestScore = table.scores[hashLockIndex];
        int cachedFlags = (table.flags[hashLockIndex]) & 0xFF;
        int cachedTo = (table.bestMoves[hashLockIndex]) & 0xFF;
        int cachedEvalScoreDiff = table.evals[hashLockIndex] - positionalScore;

        int rootFlag = fromType & 8;

        // A cached score is usable when it is at most the lower bound or flagged 0x08, and at
        // least the upper bound or flagged 0x80.
        boolean useTransposition = (((bestScore <= maxWinningScore) ? 1 : 0) | (cachedFlags & 8)) != 0 &&
                (((bestScore >= maxLoserScore) ? 1 : 0) | (cachedFlags & 128)) != 0;

        // Stored depth and move are dropped when positionalScore differs, at the root, or when the
        // score is unusable, so the root deepens from depth 1 on every call.
        if (nonZero(cachedEvalScoreDiff | rootFlag | (useTransposition ? 0 : 1))) {
            cachedDepth = 0;
            cachedTo = 0;
        }

        int currBestFrom = cachedFlags & ~0x88;

        boolean afterTimeIsOver = false;

        // iterative deepening
        while (true) {

            int depth = cachedDepth + 1;

            // From maxDepth on, with depth at least 3, every node except a root in search mode
            // returns; that root keeps deepening until the time limit passes or depth reaches 98.
            if (cachedDepth >= maxDepth && depth >= 3) {

                if (!((fromType == 8) & (bestMove == 8000))) {
                    if (fromType == 129) {
                        bestMove = currBestFrom;
                        targetSquare = (byte) (cachedTo & ~0x88);
                    }
                    return bestScore + (bestScore < score ? 1 : 0);
                }
                if (!((System.currentTimeMillis() - startTime < timeLimitMillis) & (depth < 98))) {
                    afterTimeIsOver = true;
                }
            }

            // Publishes the best move and moves bestMove off 8000, so this final depth-3 pass
            // checks that move and plays it.
            if (afterTimeIsOver) {
                bestMove = currBestFrom;
                targetSquare = (byte) (cachedTo & 0x77) & 0xff;
                depth = 3;
            }

            // Set when the cached move carries 0x80; the first target then comes from cachedTo
            // rather than from stepping.
            int hashMoveFlag = cachedTo & 128;

            // null move search
            int nullScore;
            // Null move: the side passes and the opponent searches three plies shallower against a
            // one-point window. The probe is skipped at depth 2 or less and when maxLoserScore is
            // -8000, which leaves nullScore at 8000.
            if (depth > 2 && nonZero(maxLoserScore + 8000)) {
                nullScore = search(24 - side, -maxLoserScore, 1 - maxLoserScore, -score, 128, 128, depth - 3, verbose);
            } else {
                nullScore = 8000;
            }
            bestScore = -nullScore;

            // If passing does not reach the upper bound, or materialScore exceeds 35, the search
            // starts from -8000, except at depth 2, where score stands as the base.
            if ((bestScore < maxLoserScore) | (materialScore > 35)) {
                if (nonZero(depth - 2)) {
                    bestScore = -8000;
                } else {
                    bestScore = score;
                }
            }

            nodeCount++;

            int bestFrom = currBestFrom;
            int origin = bestFrom;

            scan:
            while (true) {

                int piece = board[origin];

                if (nonZero(piece & side)) {
                    int pieceType = piece & 7;

                    int directionIndex = moveOffsets[pieceType + 16];

                    int step = pieceType;

                    while (true) {

                        // For types above 2, a negative step is not advanced, so a positive offset
                        // d is tried as -d and then d before the next read; types up to 2 read a
                        // new offset every time. Seeding step with the positive pieceType forces
                        // the first read.
                        if (!((pieceType > 2) & (step < 0))) {
                            step = moveOffsets[++directionIndex];
                        }

                        step = -step;

                        if (!nonZero(step)) {
                            break;
                        }

                        int repeat = 1;
                        int baseScore = score;

                        while (repeat != 0) {

                            int skipSquare = 128;
                            int rookSquare = 128;
                            int target = origin;

                            while (true) {

                                // The byte cast wraps: 3 - 16 = -13 becomes 243, whose 0x80 bit
                                // fails the board test below.
                                target = (byte) (nonZero(hashMoveFlag) ? cachedTo ^ hashMoveFlag : target + step) & 0xFF;

                                if (!nonZero(target & 0x88)) {

                                    // Parsed as (skippedSquare - 128) & board[skippedSquare], so the check is
                                    // off when skippedSquare is 128. Otherwise landing on or beside that
                                    // occupied square scores as a king capture.
                                    if (nonZero(skippedSquare - 128 & board[skippedSquare])
                                            && ((target - skippedSquare < 2) & (skippedSquare - target < 2))) {
                                        bestScore = 8000;
                                    }

                                    int captureSquare;
                                    // A pawn type landing on skippedSquare takes the piece one row
                                    // over at target ^ 16: a move to 0x25 takes on 0x35.
                                    if ((pieceType < 3) & (target == skippedSquare)) {
                                        captureSquare = target ^ 16;
                                    } else {
                                        captureSquare = target;
                                    }

                                    int captured = board[captureSquare];

                                    // Precedence gives (captured & side) | (pawnType & (straight -
                                    // empty)). Own pieces are refused. For a pawn type, moving
                                    // straight onto a piece gives 1 and moving diagonally onto an
                                    // empty square gives -1, and both are refused; straight onto
                                    // empty and diagonal onto a piece give 0.
                                    if (!nonZero(captured & side | (pieceType < 3 ? 1 : 0)
                                            & (!nonZero(target - origin & 7) ? 1 : 0) - (!nonZero(captured) ? 1 : 0))) {

                                        int gain = pieceValues[captured & 7] * 37 + (captured & 192);

                                        // the king can be captured
                                        if (gain < 0) {
                                            depth = 98;
                                            bestScore = 8000;
                                        }

                                        // Upper bound reached: keep the cutoff move's square and
                                        // leave the scan.
                                        if ((bestScore >= maxLoserScore) & (depth > 1)) {
                                            currBestFrom = bestFrom;
                                            break scan;
                                        }

                                        int reducedDepth = depth - 1;
                                        int moveScore = nonZero(reducedDepth) ? baseScore : gain - pieceType;
                                        int previousBest;

                                        // Captures are made and searched from depth 2, quiet moves
                                        // from depth 3.
                                        if (depth - (!nonZero(captured) ? 1 : 0) > 1) {

                                            int positionalGain;
                                            if (pieceType < 6) {
                                                positionalGain = board[origin + 8] - board[target + 8];
                                            } else {
                                                positionalGain = 0;
                                            }

                                            // make the move
                                            board[origin] = 0;
                                            board[captureSquare] = 0;
                                            board[rookSquare] = 0;
                                            board[target] = (byte) (piece | 0x20) & 0xff;

                                            // Castling: the rook code side + 6 goes on skipSquare,
                                            // the square the king passed, plus a 50 bonus.
                                            if (!nonZero(rookSquare & 0x88)) {
                                                board[skipSquare] = (byte) (side + 6) & 0xff;
                                                positionalGain += 50;
                                            }

                                            int kingDiff = pieceType - 4;
                                            int moveBonus = positionalGain
                                                    - (nonZero((materialScore > 30 ? 1 : 0) | kingDiff) ? 0 : 20);

                                            if (pieceType < 3) {
                                                int leftSquare = origin - 2;
                                                int leftOpen = !nonZero(leftSquare & 0x88)
                                                        && !nonZero(board[leftSquare] - piece) ? 0 : 1;
                                                int rightSquare = origin + 2;
                                                moveBonus -= (leftOpen + (!nonZero(rightSquare & 0x88)
                                                        && !nonZero(board[rightSquare] - piece) ? 0 : 1) - 1
                                                        + (board[origin ^ 16] == side + 36 ? 1 : 0)) * 9 - (materialScore >> 2);
                                                int promotionBonus;
                                                // A next step past the first or last row sets 0x80
                                                // and earns 647 - pieceType; added to the piece
                                                // code, this makes its low three bits 7.
                                                if (nonZero(target + step + 1 & 0x80)) {
                                                    promotionBonus = 647 - pieceType;
                                                } else {
                                                    promotionBonus = (piece & target + 16 & 32) * 2;
                                                }
                                                gain += promotionBonus;
                                                board[target] += promotionBonus;
                                            }

                                            evalScore += evaluateExchange(0, origin, target, captureSquare, captured, piece);
                                            positionalScore += evaluateExchange(8, origin, target, captureSquare, captured, piece)
                                                    + rookSquare - 128;

                                            moveScore = moveBonus + (score + gain);

                                            int lowerBound;
                                            if (bestScore > maxWinningScore) {
                                                lowerBound = bestScore;
                                            } else {
                                                lowerBound = maxWinningScore;
                                            }

                                            // One ply less for quiet moves of types above 2 past
                                            // depth 5, unless it is the hash move.
                                            int childDepth = reducedDepth - ((depth > 5 ? 1 : 0) & (pieceType > 2 ? 1 : 0)
                                                    & (!nonZero(captured) ? 1 : 0) & (!nonZero(hashMoveFlag) ? 1 : 0));

                                            // No reduction, so the child searches at the parent's
                                            // depth, when materialScore is at most 30, nullScore
                                            // is 8000, depth is at least 3 and the move is quiet
                                            // or by a type-4 piece.
                                            if (!nonZero((materialScore > 30 ? 1 : 0) | nullScore - 8000 | (depth < 3 ? 1 : 0))
                                                    && (!nonZero(captured) || !nonZero(kingDiff))) {
                                                childDepth = depth;
                                            }

                                            while (true) {

                                                int savedScore = moveScore;
                                                previousBest = bestScore;
                                                if ((childDepth > 2) | (moveScore > lowerBound)) {
                                                    moveScore = -search(24 - side, -maxLoserScore, -lowerBound, -moveScore,
                                                            skipSquare, target, childDepth, verbose);
                                                }

                                                childDepth++;

                                                // A reduced child that beats the lower bound is
                                                // searched again, one ply deeper each time, up to
                                                // depth - 1.
                                                if (!((childDepth < depth) & (moveScore > maxWinningScore))) {

                                                    // Check mode at the root: adding 8000 turns -8000,
                                                    // the score when the reply captures the king, into
                                                    // 0, so such moves are not accepted.
                                                    if (nonZero(rootFlag) && nonZero(bestMove - 8000)) {
                                                        moveScore += 8000;
                                                        if (nonZero(moveScore)) {
                                                            // the given move is legal: play it on the board
                                                            if ((origin == bestMove) & (target == targetSquare)) {
                                                                lastSkipSquare = skipSquare;
                                                                table.depths[hashLockIndex] = 99;
                                                                table.scores[hashLockIndex] = 0;
                                                                materialScore += gain >> 7;
                                                                if ((board[target] & 7) != pieceType && promotionChar == 110) {
                                                                    avoidSquare = target;
                                                                }
                                                                quietMoves = nonZero(captured | (pieceType < 3 ? 1 : 0)) ? 0 : quietMoves + 1;
                                                                // Returns without undoing, so the move stays on the
                                                                // board.
                                                                return maxLoserScore;
                                                            }
                                                        }
                                                        moveScore = previousBest;
                                                    }

                                                    // undo move
                                                    evalScore = originalEvalScore;
                                                    positionalScore = originalPositionalScore;
                                                    board[rookSquare] = (byte) (side + 6) & 0xff;
                                                    board[target] = 0;
                                                    board[skipSquare] = 0;
                                                    board[origin] = piece;
                                                    board[captureSquare] = captured;
                                                    break;
                                                }

                                                moveScore = savedScore;
                                                bestScore = previousBest;
                                            }
                                        } else {
                                            previousBest = bestScore;
                                        }

                                        bestScore = moveScore;
                                        if (bestScore > previousBest) {
                                            bestFrom = origin;
                                            // 0x80 from skipSquare marks a move that set no skip
                                            // square, so the next iteration may replay it as the
                                            // hash move.
                                            cachedTo = (byte) (skipSquare & 0x80 | target) & 0xff;
                                        } else {
                                            bestScore = previousBest;
                                        }

                                        if (nonZero(hashMoveFlag)) {
                                            repeat = 1;
                                            hashMoveFlag = 0;
                                        } else {
                                            int notFirstMove = origin + step - target | piece & 0x20;
                                            int notPawn = pieceType > 2 ? 1 : 0;
                                            int castleBlocked;
                                            if (!nonZero(pieceType - 4 | directionIndex - 7)) {
                                                // Precedence gives (origin + 3) ^ ((step >> 1) & 7):
                                                // from 0x74, step 1 gives 0x77 and step -1 gives
                                                // 0x77 ^ 7 = 0x70.
                                                rookSquare = origin + 3 ^ step >> 1 & 7;
                                                if (!nonZero(board[rookSquare] - side - 6)) {
                                                    if (!nonZero(board[rookSquare ^ 1] | board[rookSquare ^ 2])) {
                                                        castleBlocked = 0;
                                                    } else {
                                                        castleBlocked = 1;
                                                    }
                                                } else {
                                                    castleBlocked = 1;
                                                }
                                            } else {
                                                castleBlocked = 1;
                                            }

                                            // leapers stop after one step; double pawn push and castling set the skipped square
                                            if (nonZero(notFirstMove | notPawn & castleBlocked)) {
                                                // Bumping captured stops types below 5 after one
                                                // step; other types keep sliding across empty
                                                // squares.
                                                captured += pieceType < 5 ? 1 : 0;
                                            } else {
                                                skipSquare = target;
                                            }

                                            if (!nonZero(captured)) {
                                                baseScore = score;
                                                continue;
                                            }
                                            repeat = 0;
                                        }
                                        baseScore = score;
                                        break;
                                    }
                                }
                                repeat = 0;
                                break;
                            }
                        }
                    }
                }
                // Adding 9 and then masking with ~0x88 visits squares in order and wraps: 0x30
                // goes to 0x31, 0x37 to 0x40 and 0x77 to 0x00.
                origin += 9;
                origin = (byte) (origin & ~(0x88)) & 0xFF;
                if (!nonZero(origin - currBestFrom)) {
                    currBestFrom = bestFrom;
                    break;
                }
            }

            // stalemate
            if (!nonZero((nullScore == 8000 ? 1 : 0) | bestScore + 8000)) {
                // Precedence gives (nullScore == 8000) | (bestScore + 8000): a score of -8000
                // after a null-move probe that did not return 8000 becomes 0.
                bestScore = 0;
            }

            if (table.depths[hashLockIndex] < 99) {
                table.evals[hashLockIndex] = positionalScore;
                table.scores[hashLockIndex] = bestScore;
                table.depths[hashLockIndex] = (byte) depth;
                table.flags[hashLockIndex] = (byte) ((bestScore > maxWinningScore ? 1 : 0) * 8 | currBestFrom
                        | (bestScore < maxLoserScore ? 1 : 0) * 128);
                table.bestMoves[hashLockIndex] = (byte) cachedTo;
            }

            cachedDepth = depth;
        }
    }

    public final boolean nonZero(int n) {
        return n != 0;
    }
}
