package com.taltevo.tool;

/**
 * Bluto的随机算法
 */
public class BlutoRandom {
	/**
	 * Lagged-Fibonacci table of 97 values, each in [0,1), filled by randomInitialise.
	 */
	double u[]=new double[97]; 
	double c,cd,cm;   
	int i97,j97;   
	/**
	 * Stays false until seeded; randomUniform seeds with the defaults on first use.
	 */
	boolean test=false;  
	
	/**  
 	 * This is the initialization routine for the random number generator.  
 	 */
	public void randomInitialise(int ij,int kl){    
			double s,t;    
			int ii, i, j, k, l, jj, m;    
			/* 
 			* Handle the seed range errors 
 			*  First random number seed must be between 0 and 31328 
 			*  Second seed must have a value between 0 and 30081 
 			*/    
		if (ij < 0 || ij > 31328 || kl < 0 || kl > 30081){       
			ij = 1802;       
			kl = 9373;      
		}    
		// With ij=1802 and kl=9373 this gives i=12, j=34, k=56, l=78.
		i = (ij / 177) % 177 + 2;   
		j = (ij % 177) + 2;    
		k = (kl / 169) % 178 + 1;   
		l = (kl % 169); 
		
		for (ii = 0; ii < 97; ii++){        
			s = 0.0;        
			t = 0.5;        
			// Builds each table entry bit by bit from 24 steps, halving t, so entries are
			// multiples of 2^-24 below 1.
			for (jj = 0; jj < 24; jj++){           
				m = (((i * j) % 179) * k) % 179;      
				i = j;        
				j = k;       
				k = m;            
				l = (53 * l + 1) % 169;        
				if (((l * m % 64)) >= 32){           
					s += t;         
				}               
				t *= 0.5;      
			}       
			u[ii] = s;     
		}       
		// Carry constants are also fractions of 2^24; cm is the modulus used when c drops below 0.
		c = 362436.0 / 16777216.0;    
		cd = 7654321.0 / 16777216.0;   
		cm = 16777213.0 / 16777216.0;    
		// Lag pointers start 64 apart and count down, wrapping from 1 back to 97.
		i97 = 97;   
		j97 = 33;    
		test = true; 
	} 
	/** 
 	 * random generator  
 	 */
	public double randomUniform(){ 
		double uni;    
		if (!test)       
			randomInitialise(1802, 9373);   
		uni = u[i97 - 1] - u[j97 - 1];    
		// Wraps the difference into (0,1] instead of letting it go negative.
		if (uni <= 0.0) {         
			uni++;    
		}     
		u[i97 - 1] = uni;   
		i97--;    
		if (i97 == 0){            
			i97 = 97;     
		}    
		
		j97--;   
		if (j97 == 0){            
			j97 = 97;      
		}     
		
		c -= cd;     
		if (c < 0.0){     
			c += cm;     
		}     
		// Mixes in the carry sequence and wraps again, so the result is in [0,1).
		uni -= c;     
		if (uni < 0.0){            
			uni++;    
		}    
		return uni; 
	}
	/*The range of the following methods is  [min,max],[a,b),[0,1)*/

	
	/** 
 	 * Gaussian random generator if the values are still unsuccessful try again  
 	 */
	public double randomGaussian(double mean, double dev){   
		// Ratio-of-uniforms sampling that repeats until the point falls inside the acceptance
		// region.
		double u1,u2,v1,x,y,q;   
		do{       
			u1 = randomUniform();       
			u2 = randomUniform();        
			// A zero draw would divide by zero and take log of zero below, so it is replaced by 1.
			if (u1 <= 0.0 || u2 <= 0.0){    
				u1 = 1.0;   
				u2 = 1.0;        
			}        
		v1 = 1.7156 * (u2 - 0.5);      
		x = u1 - 0.449871;       
		y = Math.abs(v1) + 0.386595;       
		q = x * x + y * (0.196 * y - 0.25472 * x);   
		}while (!(q < 0.27597) && (q > 0.27846 || v1 * v1 > -4 *Math.log(u1) * u1 * u1));

		return mean + dev * v1 / u1;
	}
	/** 
 	 * Random integer generator  
 	 */
	public int randomInt(int min,int max) {    
	return (int) (randomUniform() * (max - min + 1)) + min;  
	}
	/** 
 	 * Random double generator  
 	 */
	public double randomDouble(double min,double max) {    
	return (max - min) * randomUniform() + min;  
	}  
}
