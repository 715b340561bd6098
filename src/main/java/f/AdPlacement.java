package f;

// The networks of one ad unit key, in the order they are asked, as the game's ad config gives them.
public class AdPlacement {
    public int[] networks;
    public boolean enabled;
}
