/**
 * Holds one shared constant array of 57 ints read by index, many of which are -1 and one of which
 * is 0.
 */
public interface DamageTable {
	/**
	 * Interface fields are implicitly public static final, so every user of the interface sees
	 * this same array.
	 */
	public static final int[] damageTable = new int[]{
			32064
			, 7747
			, 861
			, -1
			, -1
			, 454
			, -1
			, 751
			, 892
			, 282
			, 375
			, 1143
			, 485
			, -1
			, 563
			, -1
			, -1
			, -1
			, 8090
			, -1
			, 4053
			, 0
			, 454
			, 469
			, -1
			, 1158
			, -1
			, -1
			, 12191
			, -1
			, 516
			, -1
			, 657
			, -1
			, -1
			, 376
			, -1
			, -1
			, -1
			, 188
			, -1
			, 14835
			, 13129
			, 5524
			, 1393
			, 375
			, 799
			, -1
			, 453
			, 642
			, 579
			, 704
			, -1
			, 469
			, -1
			, 595
			, 516
	};
}
