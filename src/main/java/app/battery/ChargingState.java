/*
 * Immutable snapshot of one battery reading, with the charge flag, type, level, health,
 * technology, capacity and voltage all fixed in the constructor. Equality and hashing cover all
 * seven fields, so two snapshots with identical readings compare equal and hash alike.
 */
package app.battery;

import com.bumptech.glide.c;

public final class ChargingState {

    /**
     * 是否充电中
     */
    public final boolean isCharging;

    /**
     * 充电类型
     */
    public final int chargingType;

    /**
     * 电池电量百分比
     */
    public final double levelPercentage;

    /**
     * 电池健康状态
     */
    public final int health;

    /**
     * 电池技术类型
     */
    public final String tech;

    /**
     * 电池总容量
     */
    public final double capacity;

    /**
     * 电池电压
     */
    public final int voltage;

    /**
     * 构造函数，初始化电池状态的属性。
     * @param isCharging 是否充电中。
     * @param chargingType 充电类型。
     * @param levelPercentage 电池电量的百分比。
     * @param health 电池健康状态。
     * @param tech 电池技术类型的描述，不能为 null。
     * @param capacity 电池的总容量。
     * @param voltage 电池电压。
     */
    public ChargingState(boolean isCharging, int chargingType, double levelPercentage, int health, String tech, double capacity, int voltage) {
        c.l(tech, "tech");
        this.isCharging = isCharging;
        this.chargingType = chargingType;
        this.levelPercentage = levelPercentage;
        this.health = health;
        this.tech = tech;
        this.capacity = capacity;
        this.voltage = voltage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChargingState)) return false;
        ChargingState other = (ChargingState) obj;
        // Doubles go through Double.compare, so two NaN levels count as equal while 0.0 and -0.0
        // do not, which matches the Double.hashCode calls in hashCode.
        return isCharging == other.isCharging &&
                chargingType == other.chargingType &&
                Double.compare(levelPercentage, other.levelPercentage) == 0 &&
                health == other.health &&
                c.c(tech, other.tech) &&
                Double.compare(capacity, other.capacity) == 0 &&
                voltage == other.voltage;
    }

    @Override
    public int hashCode() {
        // Folds with the usual multiplier of 31 over the same fields that equals compares. For
        // example, charging true with chargingType 2 gives 31*1+2=33 before the level is mixed in.
        // A null tech throws NullPointerException at tech.hashCode().
        int result = isCharging ? 1 : 0;
        result = 31 * result + chargingType;
        result = 31 * result + Double.hashCode(levelPercentage);
        result = 31 * result + health;
        result = 31 * result + tech.hashCode();
        result = 31 * result + Double.hashCode(capacity);
        result = 31 * result + voltage;
        return result;
    }

    @Override
    public String toString() {
        // The printed label is BatteryStatus rather than the class name, so log output for this
        // type appears under that word.
        return "BatteryStatus(" +
                "isCharging=" + isCharging + ", " +
                "chargingType=" + chargingType + ", " +
                "levelPercentage=" + levelPercentage + ", " +
                "health=" + health + ", " +
                "tech=" + tech + ", " +
                "capacity=" + capacity + ", " +
                "voltage=" + voltage +
                ")";
    }
}
