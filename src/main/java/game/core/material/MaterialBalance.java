package game.core.material;

/**
 * What one side has left: a king alone, or too little to mate.
 */
public final class MaterialBalance {
    public final boolean bareKing;
    public final boolean insufficientMaterial;

    public MaterialBalance(boolean bareKing, boolean insufficientMaterial) {
        this.bareKing = bareKing;
        this.insufficientMaterial = insufficientMaterial;
    }
}
