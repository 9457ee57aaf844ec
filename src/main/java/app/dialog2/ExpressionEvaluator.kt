package app.dialog2

/**
 * Evaluates the calculator's display text: numbers, each maybe negative, joined by +, -, ×, ÷ and a
 * postfix % (the number scaled by 0.01). × and ÷ bind before + and -. Malformed text throws.
 */
object ExpressionEvaluator {

    /** Splits the text into number and operator tokens, e.g. "12+3.5%" -> [12, +, 3.5, %]. */
    @JvmStatic
    fun parse(expression: String): List<String> {
        val tokens = ArrayList<String>()
        val number = StringBuilder()
        for (ch in expression) {
            if (ch.isDigit() || ch == '.') {
                number.append(ch)
            } else {
                if (number.isNotEmpty()) tokens.add(number.toString())
                number.clear()
                tokens.add(ch.toString())
            }
        }
        if (number.isNotEmpty()) tokens.add(number.toString())
        return tokens
    }

    @JvmStatic
    fun evaluate(tokens: List<String>): Double {
        var index = 0
        // One operand: a number with any number of trailing %, or a minus before one (a negative
        // result the next calculation starts from).
        fun operand(): Double {
            if (tokens[index] == "-") {
                index++
                return -operand()
            }
            var value = tokens[index++].toDouble()
            while (index < tokens.size && tokens[index] == "%") {
                value *= 0.01
                index++
            }
            return value
        }
        fun term(): Double {
            var value = operand()
            while (index < tokens.size && (tokens[index] == "×" || tokens[index] == "÷")) {
                val op = tokens[index++]
                val right = operand()
                value = if (op == "×") value * right else value / right
            }
            return value
        }
        var result = term()
        while (index < tokens.size) {
            when (tokens[index++]) {
                "+" -> result += term()
                "-" -> result -= term()
                else -> throw IllegalArgumentException("unexpected token at ${index - 1}: $tokens")
            }
        }
        return result
    }
}
