package app.handlers;

import java.util.ArrayList;

public final class StringListType extends bd.a_2<ArrayList<String>> {}
