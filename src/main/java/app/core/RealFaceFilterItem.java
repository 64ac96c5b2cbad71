package app.core;

public class RealFaceFilterItem {

}
