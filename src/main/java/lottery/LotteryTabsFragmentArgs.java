/*
 * Typed holder for the three navigation arguments of the lottery tabs screen, kept in one map
 * under their bundle keys. fromBundle fills every key, applying defaults, and the getters read the
 * values back. equals, hashCode and toString all work from the same three values, so two instances
 * built from equal bundles compare equal.
 */
package lottery;

import android.os.Bundle;

import java.util.HashMap;

public final class LotteryTabsFragmentArgs {
    /**
     * Keys are strUuidLottery, strUuidEvent and tabPosition; getTabPosition unboxes its entry, so
     * that key must be present.
     */
    public final HashMap values = new HashMap();

    public static LotteryTabsFragmentArgs fromBundle(Bundle bundle) {
        LotteryTabsFragmentArgs lotteryTabsFragmentArgs = new LotteryTabsFragmentArgs();
        // Makes the bundle unparcel its values with this class's loader.
        bundle.setClassLoader(LotteryTabsFragmentArgs.class.getClassLoader());
        String str = "-1";
        // A missing id key falls back to "-1"; a key that is present with a null value is rejected
        // with IllegalArgumentException.
        if (bundle.containsKey("strUuidLottery")) {
            String string = bundle.getString("strUuidLottery");
            if (string != null) {
                str = string;
            } else {
                throw new IllegalArgumentException("Argument \"strUuidLottery\" is marked as non-null but was passed a null value.");
            }
        }
        lotteryTabsFragmentArgs.values.put("strUuidLottery", str);
        String str2 = "-1";
        if (bundle.containsKey("strUuidEvent")) {
            String string2 = bundle.getString("strUuidEvent");
            if (string2 != null) {
                str2 = string2;
            } else {
                throw new IllegalArgumentException("Argument \"strUuidEvent\" is marked as non-null but was passed a null value.");
            }
        }
        lotteryTabsFragmentArgs.values.put("strUuidEvent", str2);
        // A missing tab position defaults to 0, the first tab.
        if (bundle.containsKey("tabPosition")) {
            lotteryTabsFragmentArgs.values.put("tabPosition", Integer.valueOf(bundle.getInt("tabPosition")));
        } else {
            lotteryTabsFragmentArgs.values.put("tabPosition", 0);
        }
        return lotteryTabsFragmentArgs;
    }

    public final String getStrUuidEvent() {
        return (String) this.values.get("strUuidEvent");
    }

    public final String getStrUuidLottery() {
        return (String) this.values.get("strUuidLottery");
    }

    public final int getTabPosition() {
        return ((Integer) this.values.get("tabPosition")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Only an object of exactly this class can be equal.
            if (obj == null || LotteryTabsFragmentArgs.class != obj.getClass()) {
                return false;
            }
            LotteryTabsFragmentArgs lotteryTabsFragmentArgs = (LotteryTabsFragmentArgs) obj;
            // Each key is compared first by presence, then by value, with two null values counting
            // as equal.
            if (this.values.containsKey("strUuidLottery") != lotteryTabsFragmentArgs.values.containsKey("strUuidLottery")) {
                return false;
            }
            if (getStrUuidLottery() != null ? !getStrUuidLottery().equals(lotteryTabsFragmentArgs.getStrUuidLottery()) : lotteryTabsFragmentArgs.getStrUuidLottery() != null) {
                return false;
            }
            if (this.values.containsKey("strUuidEvent") != lotteryTabsFragmentArgs.values.containsKey("strUuidEvent")) {
                return false;
            }
            if (getStrUuidEvent() != null ? !getStrUuidEvent().equals(lotteryTabsFragmentArgs.getStrUuidEvent()) : lotteryTabsFragmentArgs.getStrUuidEvent() != null) {
                return false;
            }
            if (this.values.containsKey("tabPosition") != lotteryTabsFragmentArgs.values.containsKey("tabPosition")) {
                return false;
            }
            if (getTabPosition() != lotteryTabsFragmentArgs.getTabPosition()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the three values with factor 31, with nulls hashing as 0. Example: lottery hash 1,
        // event hash 2 and tab 0 give ((1 + 31) * 31 + 2) * 31 + 0 = 30814.
        return getTabPosition() + (((((getStrUuidLottery() != null ? getStrUuidLottery().hashCode() : 0) + 31) * 31) + (getStrUuidEvent() != null ? getStrUuidEvent().hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // For an empty bundle this gives LotteryTabsFragmentArgs{strUuidLottery=-1,
        // strUuidEvent=-1, tabPosition=0}.
        StringBuilder sb = new StringBuilder("LotteryTabsFragmentArgs{");
        sb.append("strUuidLottery=");
        sb.append(getStrUuidLottery());
        sb.append(", ");
        sb.append("strUuidEvent=");
        sb.append(getStrUuidEvent());
        sb.append(", ");
        sb.append("tabPosition=");
        sb.append(getTabPosition());
        sb.append("}");
        return sb.toString();
    }
}
