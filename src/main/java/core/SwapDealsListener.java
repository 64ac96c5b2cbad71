package core;

public class SwapDealsListener {
}
