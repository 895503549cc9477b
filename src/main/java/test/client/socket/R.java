package test.client.socket;

public final class R {
    public static final class attr {
    }

    public static final class drawable {
        public static final int icon = 2130837504;
        public static final int not1 = 2130837505;
        public static final int not2 = 2130837506;
    }
}
