package app.handlers;

import com.dalderex.parallellive.CommentEditActivity$a;

public final class CommentEditPredicate implements z3.b_2.a_2, om.g {
    public final nm.a_2 function;

    public CommentEditPredicate(CommentEditActivity$a function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof z3.b_2.a_2 && other instanceof om.g) {
            return om.l_2.a(function, ((om.g) other).a());
        }
        return false;
    }

    @Override
    public final am.c_2<?> a() {
        return function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final boolean b() {
        return (Boolean) function.invoke();
    }
}
