package common;

public class MenuListItem {
}
